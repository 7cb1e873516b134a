/*
 * Holds four String fields, bill_code, create_date_str, moneys and remarks, read through getters.
 * moneys is text, so any sum over a list of these must parse each entry first.
 */
package com.welterex.work.data.model;

public class EmployeeWagesProjectDetailModel {

    private String bill_code;
    private String create_date_str;
    private String moneys;
    private String remarks;

    public String getBill_code() {
        return bill_code;
    }

    public String getCreate_date_str() {
        return create_date_str;
    }

    public String getMoneys() {
        return moneys;
    }

    public String getRemarks() {
        return remarks;
    }
}
