package com.welterex.work.data.model;

/**
 * One row per organisation: org_code, org_name and total_moneys, the total kept as text.
 */
public class StoreYJRankingListModel {

    private String org_code;
    private String org_name;
    private String total_moneys;

    public String getOrg_code() {
        return org_code;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getTotal_moneys() {
        return total_moneys;
    }
}
