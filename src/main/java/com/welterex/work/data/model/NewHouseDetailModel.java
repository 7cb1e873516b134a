/*
 * Read-only detail record for one project: location, developer and manager data, prices, rates,
 * dates and free-text remarks. Every field is a String, coordinates, rates, prices and dates
 * included, so arithmetic, map placement or date handling needs parsing by the caller. No
 * constructor or setter is present, so each getter returns null until something outside the class
 * fills the object.
 */
package com.welterex.work.data.model;

public class NewHouseDetailModel {

    private String addr;
    /**
     * area and areaName are separate fields; neither is derived from the other here.
     */
    private String area;
    private String areaName;
    private String build_area;
    private String build_num;
    private String car_num;
    /**
     * commission is text, matching the same field in NewHouseListModel.
     */
    private String commission;
    private String dev_name;
    private String door_num;
    /**
     * end_date and open_date stay raw text in whatever format the source supplies.
     */
    private String end_date;
    private String green_rate;
    /**
     * The only field named as an id; the fields ending in _name beside it carry text of their own.
     */
    private String house_dic_id;
    /**
     * latitude and longitude are Strings here, unlike the doubles in PoiInfoListModel, so they
     * must be null-checked and parsed before use.
     */
    private String latitude;
    private String longitude;
    private String look_hour;
    private String manager;
    /**
     * manager_tel is an unchecked String; nothing here validates its format.
     */
    private String manager_tel;
    private String name;
    private String nearby_remarks;
    private String open_date;
    private String pro_company;
    private String pro_money;
    private String project_remarks;
    private String project_school;
    private String project_tese;
    private String propertyName;
    private String property_right_year_name;
    private String remarks;
    private String renovation_name;
    private String report_hour;
    /**
     * room_num1 and room_num2 form a pair, as in NewHouseListModel; neither is checked against the
     * other.
     */
    private String room_num1;
    private String room_num2;
    private String sale_info;
    private String statusName;
    private String structure_name;
    /**
     * total_price is text, so comparing two prices as Strings orders them by character: "90" sorts
     * after "100".
     */
    private String total_price;
    private String traffic_remarks;
    private String vol_rate;

    public String getAddr() {
        return addr;
    }

    public String getArea() {
        return area;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBuild_area() {
        return build_area;
    }

    public String getBuild_num() {
        return build_num;
    }

    public String getCar_num() {
        return car_num;
    }

    public String getCommission() {
        return commission;
    }

    public String getDev_name() {
        return dev_name;
    }

    public String getDoor_num() {
        return door_num;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getGreen_rate() {
        return green_rate;
    }

    public String getHouse_dic_id() {
        return house_dic_id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLook_hour() {
        return look_hour;
    }

    public String getManager() {
        return manager;
    }

    public String getManager_tel() {
        return manager_tel;
    }

    public String getName() {
        return name;
    }

    public String getNearby_remarks() {
        return nearby_remarks;
    }

    public String getOpen_date() {
        return open_date;
    }

    public String getPro_company() {
        return pro_company;
    }

    public String getPro_money() {
        return pro_money;
    }

    public String getProject_remarks() {
        return project_remarks;
    }

    public String getProject_school() {
        return project_school;
    }

    public String getProject_tese() {
        return project_tese;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getProperty_right_year_name() {
        return property_right_year_name;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRenovation_name() {
        return renovation_name;
    }

    public String getReport_hour() {
        return report_hour;
    }

    public String getRoom_num1() {
        return room_num1;
    }

    public String getRoom_num2() {
        return room_num2;
    }

    public String getSale_info() {
        return sale_info;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStructure_name() {
        return structure_name;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getTraffic_remarks() {
        return traffic_remarks;
    }

    public String getVol_rate() {
        return vol_rate;
    }
}
