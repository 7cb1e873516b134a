package com.welterex.work.data.model;

/**
 * The {ret, msg} body of an HTTP error response.
 */
public class HttpSystemModel {

    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
