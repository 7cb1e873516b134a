/*
 * One picture record with file_path, type_name, upload_date and em_info, all read-only Strings;
 * unlike the list models beside it, it does not extend BaseListPageModel.
 */
package com.welterex.work.data.model;

public class NewHousePicListModel {

    private String em_info;
    private String file_path;
    private String type_name;
    private String upload_date;

    public String getEm_info() {
        return em_info;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUpload_date() {
        return upload_date;
    }
}
