/*
 * Holds five String fields read through getters, including org_code, org_name and user_name.
 * total_moneys is text, so ranking or summing by it needs parsing and null handling first.
 */
package com.welterex.work.data.model;

public class EmpYJRankingListModel {

    private String org_code;
    private String org_name;
    private String photo;
    private String total_moneys;
    private String user_name;

    public String getOrg_code() {
        return org_code;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTotal_moneys() {
        return total_moneys;
    }

    public String getUser_name() {
        return user_name;
    }
}
