/*
 * Holds one entry of an integral ranking as six String fields with getters and setters and no
 * other logic.
 */
package com.welterex.work.data.model;

public class IntegralRankingListModel {

    /**
     * 职务名称
     **/
    private String duty_name;

    /**
     * 员工名称
     **/
    private String ename;

    /**
     * 头像
     **/
    private String file_path;

    /**
     * 月排名积分
     **/
    private String integral;

    /**
     * 员工id
     **/
    private String owiner_user_id;

    /**
     * 门店名称
     **/
    private String sname;

    /**
     * Returns the score as a String, so ordering entries by it as text puts "9" after "10"; parse
     * it first for numeric order.
     */
    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    /**
     * The field, getter and setter all keep the spelling owiner_user_id, and each must be used
     * exactly as spelled.
     */
    public String getOwiner_user_id() {
        return owiner_user_id;
    }

    public void setOwiner_user_id(String owiner_user_id) {
        this.owiner_user_id = owiner_user_id;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getDuty_name() {
        return duty_name;
    }

    public void setDuty_name(String duty_name) {
        this.duty_name = duty_name;
    }
}
