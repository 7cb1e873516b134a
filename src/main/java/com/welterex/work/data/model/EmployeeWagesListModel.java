/*
 * Holds fourteen String fields and extends BaseListPageModel with its own type as the type
 * argument. Eleven of its field names also appear in EmployeeWagesDetailModel, but neither class
 * refers to the other, and they share no type beyond Object.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class EmployeeWagesListModel extends BaseListPageModel<EmployeeWagesListModel> {

    private String commission;
    private String fixed_moneys;
    /**
     * id is a String here, not a number, so equality checks must compare text, and null is
     * possible.
     */
    private String id;
    private String job_num_name;
    private String org_code;
    private String performance_moneys;
    private String real_moneys;
    /**
     * rec_total, like every amount in this class, is stored as given and is never computed from
     * the other fields.
     */
    private String rec_total;
    private String safe_total;
    private String tax_moneys;
    private String taxbefore_moneys;
    private String xingzheng_reward_moneys;
    private String yearmonth;
    private String yj_reward_moneys;

    public String getCommission() {
        return commission;
    }

    public String getFixed_moneys() {
        return fixed_moneys;
    }

    public String getId() {
        return id;
    }

    public String getJob_num_name() {
        return job_num_name;
    }

    public String getOrg_code() {
        return org_code;
    }

    public String getPerformance_moneys() {
        return performance_moneys;
    }

    public String getReal_moneys() {
        return real_moneys;
    }

    public String getRec_total() {
        return rec_total;
    }

    public String getSafe_total() {
        return safe_total;
    }

    public String getTax_moneys() {
        return tax_moneys;
    }

    public String getTaxbefore_moneys() {
        return taxbefore_moneys;
    }

    public String getXingzheng_reward_moneys() {
        return xingzheng_reward_moneys;
    }

    public String getYearmonth() {
        return yearmonth;
    }

    public String getYj_reward_moneys() {
        return yj_reward_moneys;
    }
}
