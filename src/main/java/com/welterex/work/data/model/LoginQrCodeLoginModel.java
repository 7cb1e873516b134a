/*
 * Read-only counterpart of LoginQrCodeLoginNewModel: socketId plus the same seven session fields,
 * laid out flat rather than nested under value, and with getters only.
 */
package com.welterex.work.data.model;

/**
 * The answer to a QR-code login: the desktop page's socket and the session it is handed.
 */
public class LoginQrCodeLoginModel {

    private String socketId;
    private String token;
    private String name;
    private String emId;
    private String orgId;
    private String companyName;
    /**
     * alertNotice and quanNotice are Strings here and in the nested outgoing model, so they copy
     * across without conversion.
     */
    private String alertNotice;
    private String quanNotice;

    public String getSocketId() {
        return socketId;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getEmId() {
        return emId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAlertNotice() {
        return alertNotice;
    }

    public String getQuanNotice() {
        return quanNotice;
    }
}
