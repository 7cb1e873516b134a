/*
 * Read-only statistics record for one organisation: counts of houses, rent houses, customers,
 * calls, keys, logins and more, plus org_id and a permission string. Each count is a String, so
 * totals or comparisons need parsing and a null check per field. No constructor or setter is
 * present, so every getter returns null until something outside the class fills the object.
 */
package com.welterex.work.data.model;

public class OrgReportModel {

    /**
     * Many counts come in sale and rent pairs, such as addHouse with addRentHouse or keyNum with
     * keyRentNum; each half is stored and read on its own.
     */
    private String addHouse;
    private String addRentHouse;
    private String clickHouse;
    private String daikanNum;
    private String delalNum;
    private String delalRentNum;
    private String gengjinCustomer;
    private String genjinHouse;
    private String genjinRentHouse;
    /**
     * The getters read getGetRentTelCount and getGetTelCount because these field names already
     * begin with get.
     */
    private String getRentTelCount;
    private String getTelCount;
    private String keyNum;
    private String keyRentNum;
    private String lopginNum;
    private String maiCustomer;
    private String org_id;
    /**
     * permission is text, unlike the int permission fields in MyInfoModel.
     */
    private String permission;
    private String picHouse;
    private String picRentHouse;
    private String rentCustomer;
    private String telCount;
    private String tiebaNum;

    public String getAddHouse() {
        return addHouse;
    }

    public String getAddRentHouse() {
        return addRentHouse;
    }

    public String getClickHouse() {
        return clickHouse;
    }

    public String getDaikanNum() {
        return daikanNum;
    }

    public String getDelalNum() {
        return delalNum;
    }

    public String getDelalRentNum() {
        return delalRentNum;
    }

    public String getGengjinCustomer() {
        return gengjinCustomer;
    }

    public String getGenjinHouse() {
        return genjinHouse;
    }

    public String getGenjinRentHouse() {
        return genjinRentHouse;
    }

    public String getGetRentTelCount() {
        return getRentTelCount;
    }

    public String getGetTelCount() {
        return getTelCount;
    }

    public String getKeyNum() {
        return keyNum;
    }

    public String getKeyRentNum() {
        return keyRentNum;
    }

    public String getLopginNum() {
        return lopginNum;
    }

    public String getMaiCustomer() {
        return maiCustomer;
    }

    public String getOrg_id() {
        return org_id;
    }

    public String getPermission() {
        return permission;
    }

    public String getPicHouse() {
        return picHouse;
    }

    public String getPicRentHouse() {
        return picRentHouse;
    }

    public String getRentCustomer() {
        return rentCustomer;
    }

    public String getTelCount() {
        return telCount;
    }

    public String getTiebaNum() {
        return tiebaNum;
    }
}
