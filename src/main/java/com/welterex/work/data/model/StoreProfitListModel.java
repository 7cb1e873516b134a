/*
 * Page and row of store profit figures: the organisation name, yearmonth, and amount fields for
 * commission, wages, attendance, tax, advertising, computer, server and other items, plus
 * total_moneys.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class StoreProfitListModel extends BaseListPageModel<StoreProfitListModel> {

    /**
     * Every amount is a String, so values arrive exactly as formatted by the server and must be
     * parsed before any arithmetic.
     */
    private String adv_moneys;
    private String commission;
    private String computer_moneys;
    private String employee_attend;
    private String employee_commission;
    private String employee_wages;
    private String org_code_name;
    private String other_moneys;
    private String server_moneys;
    private String tax_moneys;
    /**
     * total_moneys is taken as delivered; nothing here adds up the other amounts.
     */
    private String total_moneys;
    private String yearmonth;

    public String getAdv_moneys() {
        return adv_moneys;
    }

    public String getCommission() {
        return commission;
    }

    public String getComputer_moneys() {
        return computer_moneys;
    }

    public String getEmployee_attend() {
        return employee_attend;
    }

    public String getEmployee_commission() {
        return employee_commission;
    }

    public String getEmployee_wages() {
        return employee_wages;
    }

    public String getOrg_code_name() {
        return org_code_name;
    }

    public String getOther_moneys() {
        return other_moneys;
    }

    public String getServer_moneys() {
        return server_moneys;
    }

    public String getTax_moneys() {
        return tax_moneys;
    }

    public String getTotal_moneys() {
        return total_moneys;
    }

    public String getYearmonth() {
        return yearmonth;
    }
}
