/*
 * Page and row of rewards: cause, date, type name and amount. moneys is a String, so the amount
 * stays as sent and needs parsing before any arithmetic.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class RewardListModel extends BaseListPageModel<RewardListModel> {

    private String cause;
    private String happen_date;
    private String moneys;
    private String reward_type_name;

    public String getCause() {
        return cause;
    }

    public String getHappen_date() {
        return happen_date;
    }

    public String getMoneys() {
        return moneys;
    }

    public String getReward_type_name() {
        return reward_type_name;
    }
}
