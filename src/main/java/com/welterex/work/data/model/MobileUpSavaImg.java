package com.welterex.work.data.model;

import java.util.List;

/**
 * The body of SaveHouseImg, sent as JSON: the house and its uploaded pictures, each with its
 * picture type code (2 bedroom, 4 living room, 6 kitchen, 7 toilet, 8 location).
 */
public class MobileUpSavaImg {

    private String house_id;
    private List<DataListBean> dataList;

    public MobileUpSavaImg(String house_id, List<DataListBean> dataList) {
        this.house_id = house_id;
        this.dataList = dataList;
    }


    public static class DataListBean {

        private String type;
        private String file_path;

        public DataListBean(String type, String file_path) {
            this.type = type;
            this.file_path = file_path;
        }

        public String getType() {
            return type;
        }

        /** The uploaded picture's id, sent under file_path. */
        public String getFile_id() {
            return file_path;
        }
    }
}
