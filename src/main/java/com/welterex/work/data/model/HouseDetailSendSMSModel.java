/*
 * Read-only pair of message text and phone number; nothing here assigns either field, so both
 * start null.
 */
package com.welterex.work.data.model;

public class HouseDetailSendSMSModel {

    private String send_msg;
    private String send_phone;

    public String getSend_msg() {
        return send_msg;
    }

    public String getSend_phone() {
        return send_phone;
    }
}
