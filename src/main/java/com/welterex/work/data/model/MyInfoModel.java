/*
 * Read-only profile and statistics record for one employee: identity fields, organisation and role
 * names, picture paths, three int flags and a set of paired counters. Counters come in sum1/sum2
 * or num1/num2 pairs and are Strings, so callers parse them and must cope with null or non-numeric
 * text. No constructor or setter exists, so each field keeps its Java default, null or 0 for the
 * ints, until something outside the class fills it.
 */
package com.welterex.work.data.model;

public class MyInfoModel {

    private String approval_num;
    /**
     * An int, unlike the counters; it reads 0 when never set, so a missing value and a real 0 look
     * the same.
     */
    private int approval_permission;
    /**
     * First of a 1/2 pair; every counter below follows the same suffix pattern, and the two
     * members are stored separately with no link between them.
     */
    private String customer_num1;
    private String customer_num2;
    private String daikanCustomer_sum1;
    private String daikanCustomer_sum2;
    private String duty_name;
    private String emp_id;
    private String emp_name;
    /**
     * emp_pic and imgPath are both picture strings held independently; nothing here keeps them in
     * step.
     */
    private String emp_pic;
    private String fh_sum1;
    private String fh_sum2;
    private String genjinCustomer_sum1;
    private String genjinCustomer_sum2;
    private String genjinHouse_sum1;
    private String genjinHouse_sum2;
    private String imgPath;
    /**
     * name sits beside emp_name as a separate field; no rule here ties the two together.
     */
    private String name;
    private String org_id;
    private String org_name;
    private String picHouse_sum1;
    private String picHouse_sum2;
    private String rentHouse_sum1;
    private String rentHouse_sum2;
    /**
     * Another int flag that defaults to 0, like approval_permission.
     */
    private int resetPassword_permission;
    private String role_name;
    private String saleHouse_sum1;
    private String saleHouse_sum2;
    private String tel_sum1;
    private String tel_sum2;
    /**
     * The third int flag, also 0 when never set.
     */
    private int terminal_auth;
    private String yj_sum1;
    private String yj_sum2;

    public String getApproval_num() {
        return approval_num;
    }

    public int getApproval_permission() {
        return approval_permission;
    }

    public String getCustomer_num1() {
        return customer_num1;
    }

    public String getCustomer_num2() {
        return customer_num2;
    }

    public String getDaikanCustomer_sum1() {
        return daikanCustomer_sum1;
    }

    public String getDaikanCustomer_sum2() {
        return daikanCustomer_sum2;
    }

    public String getDuty_name() {
        return duty_name;
    }

    public String getEmp_id() {
        return emp_id;
    }

    public String getEmp_name() {
        return emp_name;
    }

    public String getEmp_pic() {
        return emp_pic;
    }

    public String getFh_sum1() {
        return fh_sum1;
    }

    public String getFh_sum2() {
        return fh_sum2;
    }

    public String getGenjinCustomer_sum1() {
        return genjinCustomer_sum1;
    }

    public String getGenjinCustomer_sum2() {
        return genjinCustomer_sum2;
    }

    public String getGenjinHouse_sum1() {
        return genjinHouse_sum1;
    }

    public String getGenjinHouse_sum2() {
        return genjinHouse_sum2;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getName() {
        return name;
    }

    public String getOrg_id() {
        return org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getPicHouse_sum1() {
        return picHouse_sum1;
    }

    public String getPicHouse_sum2() {
        return picHouse_sum2;
    }

    public String getRentHouse_sum1() {
        return rentHouse_sum1;
    }

    public String getRentHouse_sum2() {
        return rentHouse_sum2;
    }

    public int getResetPassword_permission() {
        return resetPassword_permission;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getSaleHouse_sum1() {
        return saleHouse_sum1;
    }

    public String getSaleHouse_sum2() {
        return saleHouse_sum2;
    }

    public String getTel_sum1() {
        return tel_sum1;
    }

    public String getTel_sum2() {
        return tel_sum2;
    }

    public int getTerminal_auth() {
        return terminal_auth;
    }

    public String getYj_sum1() {
        return yj_sum1;
    }

    public String getYj_sum2() {
        return yj_sum2;
    }
}
