package com.welterex.work.data.model;

import java.util.List;

/**
 * model holds a single entry and listSub a list of entries of the same ModelBean shape, so both
 * are read with the same getters.
 */
public class PostBarReplyListModel {

    private List<ModelBean> listSub;
    private ModelBean model;

    public List<ModelBean> getListSub() {
        return listSub;
    }

    public ModelBean getModel() {
        return model;
    }

    /**
     * Entry with text in cont, names, avatar, time and the isBest, isDel and isTrue int flags,
     * which read 0 when absent.
     */
    public static class ModelBean {

        private String cont;
        private String headImg;
        private String id;
        private int isBest;
        private int isDel;
        private int isTrue;
        private String name;
        private String orgName;
        private String replyName;
        private String tim;

        public String getCont() {
            return cont;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getId() {
            return id;
        }

        public int getIsBest() {
            return isBest;
        }

        /**
         * isBest and isTrue are the only fields with setters, so code holding an entry can change
         * these two flags in place while all other fields stay as received.
         */
        public void setIsBest(int isBest) {
            this.isBest = isBest;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getIsTrue() {
            return isTrue;
        }

        public void setIsTrue(int isTrue) {
            this.isTrue = isTrue;
        }

        public String getName() {
            return name;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getReplyName() {
            return replyName;
        }

        public String getTim() {
            return tim;
        }
    }
}
