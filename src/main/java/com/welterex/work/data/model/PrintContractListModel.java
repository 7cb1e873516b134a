/*
 * Holds a permission block and a tree of printed-contract rows: each ListBean can nest further
 * ListBeans in children, so a group row and its prints share one shape. No setters are declared,
 * so every value stays as received.
 */
package com.welterex.work.data.model;

import java.util.List;

/**
 * Printed contracts: the user's permissions on them and the list of contract groups.
 */
public class PrintContractListModel {

    /**
     * Permission flags come as Strings, not booleans, so any check on them compares text.
     */
    private PermissionBean permission;
    private List<ListBean> list;

    public PermissionBean getPermission() {
        return permission;
    }

    public List<ListBean> getList() {
        return list;
    }


    public static class PermissionBean {

        private String upload;
        private String approve;
        private String submit;

        public String getUpload() {
            return upload;
        }

        public String getApprove() {
            return approve;
        }

        public String getSubmit() {
            return submit;
        }
    }

    /**
     * One printed contract; a group row holds its own prints in children.
     */
    public static class ListBean {

        private String id;
        private String code;
        private String name;
        private String houseCode;
        private String filePath;
        private String bargainType;
        /**
         * printCount is text, so counting or comparing it needs parsing first.
         */
        private String printCount;
        private String remark;
        private String status;
        private String time;
        /**
         * children is recursive with no depth limit in the type; a row whose children were never
         * set returns null here, so walking the tree needs a null check as well as an empty check.
         */
        private List<ListBean> children;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getHouseCode() {
            return houseCode;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getBargainType() {
            return bargainType;
        }

        public String getPrintCount() {
            return printCount;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public List<ListBean> getChildren() {
            return children;
        }
    }
}
