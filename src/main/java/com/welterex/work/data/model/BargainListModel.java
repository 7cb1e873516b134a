/*
 * Read-only record of one bargain that extends BaseListPageModel typed to itself. All seven fields
 * are strings, including the price, date, org and user text, so each getter returns its value
 * exactly as stored, with no parsing.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class BargainListModel extends BaseListPageModel<BargainListModel> {

    private String buy_price_info;
    private String code;
    private String contract_date_str;
    private String contract_org_info;
    private String contract_user_info;
    private String house_code;
    private String housedic_name;

    public String getBuy_price_info() {
        return buy_price_info;
    }

    /**
     * This is the record's own code, kept separate from house_code.
     */
    public String getCode() {
        return code;
    }

    public String getContract_date_str() {
        return contract_date_str;
    }

    public String getContract_org_info() {
        return contract_org_info;
    }

    public String getContract_user_info() {
        return contract_user_info;
    }

    public String getHouse_code() {
        return house_code;
    }

    public String getHousedic_name() {
        return housedic_name;
    }
}
