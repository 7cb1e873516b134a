/*
 * Holds the values returned by a login call as fields with getters and setters and no logic of its
 * own. The class is final, so it cannot be subclassed. Its fields are declared in two places: most
 * at the top, and name, companyName and userSig between the methods. All of them behave the same
 * way.
 */
package com.welterex.work.data.model;

/** 登录返回
 */
public final class LoginModel {

    private String token;
    /**
     * appID is the only int field; it reads 0 until set, while every String field here reads null.
     */
    private int appID;
    private String socketUrl;
    private String accType;
    private String orgId;
    private String emId;

    /**
     * alertNotice and quanNotice are Strings, not flags, so callers test them for null or compare
     * their text.
     */
    private String alertNotice;
    private String quanNotice;

    public String getSocketUrl() {
        return socketUrl;
    }

    public void setSocketUrl(String socketUrl) {
        this.socketUrl = socketUrl;
    }

    public String getQuanNotice() {
        return quanNotice;
    }

    public void setQuanNotice(String quanNotice) {
        this.quanNotice = quanNotice;
    }

    public String getAlertNotice() {
        return alertNotice;
    }

    public void setAlertNotice(String alertNotice) {
        this.alertNotice = alertNotice;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String companyName;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Declared between the methods like name and companyName, with its getter and setter following
     * directly.
     */
    private String userSig;

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public int getAppID() {
        return appID;
    }

    public void setAppID(int appID) {
        this.appID = appID;
    }

    public String getAccType() {
        return accType;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getEmId() {
        return emId;
    }

    public void setEmId(String emId) {
        this.emId = emId;
    }
}
