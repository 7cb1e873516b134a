/*
 * Keeps login and session values in static fields backed by preferences, with setters writing both
 * the field and the stored value. The getters for account, password, secret, token, company name
 * and org id read preferences only while their field is null. The IM and socket getters read
 * preferences on every call. Secret and token are stored under "secret_info", the rest under
 * "login_info". ApiClient reads the token for each request's header and the secret for the signing
 * key of its JWT bodies.
 */
package com.welterex.work.manager;

import com.welterex.work.utils.PreferenceUtils;

public final class LoginStore {

    /**
     * Each cached field is filled by its getter's first read; setting it to null makes the next
     * get read preferences again.
     */
    private static String account;
    private static String password;
    private static String secret;
    private static String token;
    private static String companyName;
    private static String orgId;
    private static String imUserSig;
    /**
     * Its getter reloads from preferences on every call, so this field only mirrors the last read
     * or write.
     */
    private static int imAppId = -1;
    private static String imAccountType;

    private static String socketUrl;

    public static String getAccount() {
        if (account == null) {
            account = PreferenceUtils.getString("login_info", "login_account");
        }
        return account;
    }

    public static void setAccount(String account) {
        LoginStore.account = account;
        PreferenceUtils.putString("login_info", "login_account", account);
    }

    public static String getPassword() {
        if (password == null) {
            password = PreferenceUtils.getString("login_info", "login_password");
        }
        return password;
    }

    public static void setPassword(String password) {
        LoginStore.password = password;
        PreferenceUtils.putString("login_info", "login_password", password);
    }

    public static String getSecret() {
        if (secret == null) {
            secret = PreferenceUtils.getString("secret_info", "secret");
        }
        return secret;
    }

    public static void setSecret(String secret) {
        LoginStore.secret = secret;
        PreferenceUtils.putString("secret_info", "secret", secret);
    }

    /**
     * A null result here makes ApiClient sign with the fixed key constant in the token claim.
     */
    public static String getToken() {
        if (token == null) {
            token = PreferenceUtils.getString("secret_info", "token");
        }
        return token;
    }

    public static void setToken(String token) {
        LoginStore.token = token;
        PreferenceUtils.putString("secret_info", "token", token);
    }

    /**
     * Unlike the cached getters, this reads preferences on every call and overwrites the field
     * with that value.
     */
    public static String getImUserSig() {
        imUserSig = PreferenceUtils.getString("login_info", "im_user_sig");
        return imUserSig;
    }

    public static void setImUserSig(String imUserSig) {
        LoginStore.imUserSig = imUserSig;

        PreferenceUtils.putString("login_info", "im_user_sig", imUserSig);
    }

    /**
     * Read fresh each time, so a URL written through another path is seen at once.
     */
    public static String getSocketUrl() {
        socketUrl = PreferenceUtils.getString("login_info", "socket_url");
        return socketUrl;
    }

    public static void setSocketUrl(String socketUrl) {
        LoginStore.socketUrl = socketUrl;
        PreferenceUtils.putString("login_info", "socket_url", socketUrl);
    }

    /**
     * The value comes from PreferenceUtils.getInt on every call, never from the field's -1 start
     * value.
     */
    public static int getImAppId() {
        imAppId = PreferenceUtils.getInt("login_info", "im_app_id");
        return imAppId;
    }

    public static void setImAppId(int imAppId) {
        LoginStore.imAppId = imAppId;

        PreferenceUtils.putInt("login_info", "im_app_id", imAppId);
    }

    public static String getImAccountType() {
        imAccountType = PreferenceUtils.getString("login_info", "im_account_type");
        return imAccountType;
    }

    public static void setImAccountType(String imAccountType) {
        LoginStore.imAccountType = imAccountType;

        PreferenceUtils.putString("login_info", "im_account_type", imAccountType);
    }

    public static String getCompanyName() {
        if (companyName == null) {
            companyName = PreferenceUtils.getString("login_info", "login_company_name");
        }

        return companyName;
    }

    public static void setCompanyName(String companyName) {
        LoginStore.companyName = companyName;
        PreferenceUtils.putString("login_info", "login_company_name", companyName);
    }

    /**
     * Read once from preferences and then served from the field until setOrgId changes it.
     */
    public static String getOrgId() {
        if (orgId == null) {
            orgId = PreferenceUtils.getString("login_info", "login_org_id");
        }
        return orgId;
    }

    public static void setOrgId(String orgId) {
        LoginStore.orgId = orgId;
        PreferenceUtils.putString("login_info", "login_org_id", orgId);
    }


}
