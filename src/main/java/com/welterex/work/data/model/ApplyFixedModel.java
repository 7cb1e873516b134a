/*
 * Plain bean holding organization and duty ids and names plus an entry date. All are strings, and
 * the snake_case field names are mirrored in the getters and setters.
 */
package com.welterex.work.data.model;

public class ApplyFixedModel {
    /**
     * These ids are strings, unlike the int ids in ApprovalDetailModel, so compare them as text.
     */
    private String org_id;
    private String duty_id;
    private String orgname;
    private String dutyname;
    private String entry_date;

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getDuty_id() {
        return duty_id;
    }

    public void setDuty_id(String duty_id) {
        this.duty_id = duty_id;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getDutyname() {
        return dutyname;
    }

    public void setDutyname(String dutyname) {
        this.dutyname = dutyname;
    }

    public String getEntry_date() {
        return entry_date;
    }

    public void setEntry_date(String entry_date) {
        this.entry_date = entry_date;
    }
}
