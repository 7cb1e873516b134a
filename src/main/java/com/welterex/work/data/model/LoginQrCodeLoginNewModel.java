/*
 * Write-only message shape: both levels have setters but no getters, so values go in through
 * setters and come out only when the object is serialized. The outer object holds socketId beside
 * one nested LoginQrCodeCheakModel under value, which stays null until setValue is called.
 */
package com.welterex.work.data.model;

/**
 * What is emitted over Socket.IO to log the desktop page in: {socketId, value:{...}}.
 */
public class LoginQrCodeLoginNewModel {

    private String socketId;
    private LoginQrCodeCheakModel value;

    public void setSocketId(String socketId) {
        this.socketId = socketId;
    }

    public void setValue(LoginQrCodeCheakModel value) {
        this.value = value;
    }

    /**
     * Static nested, so callers can build it alone, fill it through its seven setters and then
     * hand it to setValue; any field left unset stays null in the emitted object.
     */
    public static class LoginQrCodeCheakModel {

        private String alertNotice;
        private String quanNotice;
        private String name;
        private String emId;
        private String orgId;
        private String companyName;
        private String token;

        public void setAlertNotice(String alertNotice) {
            this.alertNotice = alertNotice;
        }

        public void setQuanNotice(String quanNotice) {
            this.quanNotice = quanNotice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setEmId(String emId) {
            this.emId = emId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
