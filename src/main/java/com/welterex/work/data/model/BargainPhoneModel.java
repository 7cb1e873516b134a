/*
 * Read-only result holding two phone strings, a message and an int status code, with getters and
 * no setters.
 */
package com.welterex.work.data.model;

public class BargainPhoneModel {

    private String btel;
    private String msg;
    private int status_code;
    private String stel;

    public String getBtel() {
        return btel;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getStel() {
        return stel;
    }
}
