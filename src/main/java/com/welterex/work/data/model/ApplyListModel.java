/*
 * Data bean for one list entry. It extends BaseListPageModel and passes itself as the type
 * argument. Every field has a plain getter and setter that store and return the value unchanged,
 * with no validation. Unset int fields read as 0 and unset object fields as null.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class ApplyListModel extends BaseListPageModel<ApplyListModel> {
    /**
     * num and id are separate ints; neither setter affects the other.
     */
    private int num;
    private int id;

    private String userName;
    private String org_name;
    private String typeName;
    private String apply_date;
    private String contents;
    private String bill_type;
    private String _status;
    /**
     * status and _status are independent fields, reached through getStatus and get_status; setting
     * one leaves the other unchanged.
     */
    private String status;
    /**
     * Stored as an int rather than a boolean, so callers compare the raw number.
     */
    private int ismy;

    private String apply_content;
    /**
     * Typed Object, so it can hold any value type. Callers must check and cast what
     * getApply_content1 returns, while apply_content stays a String.
     */
    private Object apply_content1;

    /**
     * reason and report_reason are separate strings with separate accessors.
     */
    private String reason;
    private String report_reason;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getApply_date() {
        return apply_date;
    }

    public void setApply_date(String apply_date) {
        this.apply_date = apply_date;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getBill_type() {
        return bill_type;
    }

    public void setBill_type(String bill_type) {
        this.bill_type = bill_type;
    }

    public String get_status() {
        return _status;
    }

    public void set_status(String _status) {
        this._status = _status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getIsmy() {
        return ismy;
    }

    public void setIsmy(int ismy) {
        this.ismy = ismy;
    }

    public String getApply_content() {
        return apply_content;
    }

    public void setApply_content(String apply_content) {
        this.apply_content = apply_content;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReport_reason() {
        return report_reason;
    }

    public void setReport_reason(String report_reason) {
        this.report_reason = report_reason;
    }

    public Object getApply_content1() {
        return apply_content1;
    }

    public void setApply_content1(Object apply_content1) {
        this.apply_content1 = apply_content1;
    }
}
