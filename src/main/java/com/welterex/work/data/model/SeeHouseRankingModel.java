package com.welterex.work.data.model;

/**
 * One row of the viewings ranking (api/kehu/SeeHouse/Top100/): an employee, the store and the
 * number of viewings.
 */
public class SeeHouseRankingModel {
    private String user_name;
    private String org_name;
    private String photo;
    private String num;

    public String getUser_name() {
        return user_name;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNum() {
        return num;
    }
}
