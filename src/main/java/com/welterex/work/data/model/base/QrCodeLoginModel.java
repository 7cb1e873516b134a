package com.welterex.work.data.model.base;

/**
 * The Socket.IO ack to a QR-code login; code is text, "200" meaning success.
 */
public class QrCodeLoginModel {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
