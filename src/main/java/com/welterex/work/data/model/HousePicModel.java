/*
 * Holds one picture record as eight String fields with getters and setters and no other logic.
 * Every value, including status and can_del_img, is text, so callers test them by string
 * comparison and must allow for null when a field was never set.
 */
package com.welterex.work.data.model;

public class HousePicModel {

    /**
     * 图片状态
     **/
    private String status;
    private String id;
    private String file_path;
    private String pic_type;
    private String em_info;
    private String upload_date;
    /**
     * Stored as a String rather than a boolean, so a check needs equals against the expected text,
     * not a truth test.
     */
    private String can_del_img;
    private String upload_user;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getPic_type() {
        return pic_type;
    }

    public void setPic_type(String pic_type) {
        this.pic_type = pic_type;
    }

    public String getEm_info() {
        return em_info;
    }

    public void setEm_info(String em_info) {
        this.em_info = em_info;
    }

    public String getUpload_date() {
        return upload_date;
    }

    public void setUpload_date(String upload_date) {
        this.upload_date = upload_date;
    }

    public String getCan_del_img() {
        return can_del_img;
    }

    public void setCan_del_img(String can_del_img) {
        this.can_del_img = can_del_img;
    }

    public String getUpload_user() {
        return upload_user;
    }

    public void setUpload_user(String upload_user) {
        this.upload_user = upload_user;
    }
}
