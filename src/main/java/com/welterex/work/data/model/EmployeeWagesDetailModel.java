/*
 * Carries twenty-nine String fields read through getters, with no setters, constructor or
 * arithmetic. Amounts such as real_moneys, taxbefore_moneys and tax_moneys are stored as text, and
 * nothing here derives one from another, so the class never checks that they add up. A caller that
 * totals or compares them must parse each one and decide how to treat null or blank.
 */
package com.welterex.work.data.model;

public class EmployeeWagesDetailModel {

    private String attendance_moneys;
    private String base_wages;
    private String commission;
    private String debit_moneys;
    private String duty_wages;
    private String fixed_moneys;
    private String housing_moneys;
    private String job_num_name;
    private String later_moneys;
    private String meals_moneys;
    private String medical_moneys;
    private String other_moneys;
    private String pension_moneys;
    private String performance_moneys;
    /**
     * performance_score sits among the amount fields and is also a String, so any numeric use
     * needs parsing.
     */
    private String performance_score;
    private String performance_wages;
    private String phone_moneys;
    private String real_moneys;
    /**
     * safe_total is held alongside medical_moneys, pension_moneys and unemployment_moneys but is
     * not computed from them here. It is only whatever value was stored.
     */
    private String safe_total;
    private String special_moneys;
    private String subsidy_moneys;
    private String tax_moneys;
    /**
     * taxbefore_moneys and tax_moneys are independent fields. For example, reading "5000" and
     * "200" yields two strings, and the class computes no difference between them.
     */
    private String taxbefore_moneys;
    private String traffic_moneys;
    private String unemployment_moneys;
    private String working_years_wages;
    private String xingzheng_reward_moneys;
    /**
     * yearmonth is a single String, so splitting it into parts or sorting by period must be done
     * by the caller after parsing.
     */
    private String yearmonth;
    private String yj_reward_moneys;

    /**
     * Getters return fields unchanged, so null comes back for any value that was never set.
     */
    public String getAttendance_moneys() {
        return attendance_moneys;
    }

    public String getBase_wages() {
        return base_wages;
    }

    public String getCommission() {
        return commission;
    }

    public String getDebit_moneys() {
        return debit_moneys;
    }

    public String getDuty_wages() {
        return duty_wages;
    }

    public String getFixed_moneys() {
        return fixed_moneys;
    }

    public String getHousing_moneys() {
        return housing_moneys;
    }

    public String getJob_num_name() {
        return job_num_name;
    }

    public String getLater_moneys() {
        return later_moneys;
    }

    public String getMeals_moneys() {
        return meals_moneys;
    }

    public String getMedical_moneys() {
        return medical_moneys;
    }

    public String getOther_moneys() {
        return other_moneys;
    }

    public String getPension_moneys() {
        return pension_moneys;
    }

    public String getPerformance_moneys() {
        return performance_moneys;
    }

    public String getPerformance_score() {
        return performance_score;
    }

    public String getPerformance_wages() {
        return performance_wages;
    }

    public String getPhone_moneys() {
        return phone_moneys;
    }

    public String getReal_moneys() {
        return real_moneys;
    }

    public String getSafe_total() {
        return safe_total;
    }

    public String getSpecial_moneys() {
        return special_moneys;
    }

    public String getSubsidy_moneys() {
        return subsidy_moneys;
    }

    public String getTax_moneys() {
        return tax_moneys;
    }

    public String getTaxbefore_moneys() {
        return taxbefore_moneys;
    }

    public String getTraffic_moneys() {
        return traffic_moneys;
    }

    public String getUnemployment_moneys() {
        return unemployment_moneys;
    }

    public String getWorking_years_wages() {
        return working_years_wages;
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
