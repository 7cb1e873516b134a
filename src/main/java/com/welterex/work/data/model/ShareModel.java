package com.welterex.work.data.model;

/**
 * Share content: title, text in cont, image and URL, plus an int code that reads 0 when absent, so
 * 0 and missing look the same.
 */
public class ShareModel {

    private int code;
    private String cont;
    private String img;
    private String title;
    private String url;

    public int getCode() {
        return code;
    }

    public String getCont() {
        return cont;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
