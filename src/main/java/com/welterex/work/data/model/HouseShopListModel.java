/*
 * Holds one row of a house shop list as plain fields with getters and setters, extending
 * BaseListPageModel with itself as the item type. Unlike HouseListModel it does not implement
 * Parcelable, so it cannot be put into a Bundle as a Parcelable. Most values are Strings. is_sell
 * and house_type are ints and is_publishs and edit_Type are booleans, which start at 0 or false
 * until set.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class HouseShopListModel extends BaseListPageModel<HouseShopListModel> {



    /**
     * 楼盘或小区编号
     **/
    private String code;

    /**
     * 楼盘或小区名
     **/
    private String housedic_name;

    /**
     * 楼盘或小区面积
     **/
    private String area;

    /**
     * No documented meaning; kept as a String like area and floor, so numeric use needs parsing.
     */
    private String room_num;

    /**
     * 楼盘或小区总价
     **/
    private String total_price;

    /**
     * 楼盘或小区单价
     **/
    private String unit_price;

    /**
     * 楼盘或小区楼层数
     **/
    private String floor;

    /**
     * 楼盘或小区大类型
     **/
    private String class_name;

    /**
     * 楼盘或小区是否发布
     **/
    private String is_publish;

    /**
     * An id kept as a String, so it is compared with equals, not ==.
     */
    private String owner_user_id;

    /**
     * 楼盘或小区创建时间
     **/
    private String create_date;

    /**
     * 楼盘或小区跟进
     **/
    private String title;

    /**
     * 楼盘或小区可是否发售
     **/
    private boolean is_publishs;

    /**
     * 楼盘或小区标签
     **/
    private String tag_id;

    /**
     * id and house_id are separate String fields, each set only through its own setter.
     */
    private String id;
    private String house_id;
    /**
     * is_sell and house_type are ints, so a value never set reads as 0 rather than null.
     */
    private int is_sell;
    /**
     * A boolean whose getter is named isEdit_Type; it is false on a new instance.
     */
    private boolean edit_Type;
    private int house_type;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHousedic_name() {
        return housedic_name;
    }

    public void setHousedic_name(String housedic_name) {
        this.housedic_name = housedic_name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getIs_publish() {
        return is_publish;
    }

    public void setIs_publish(String is_publish) {
        this.is_publish = is_publish;
    }

    public String getOwner_user_id() {
        return owner_user_id;
    }

    public void setOwner_user_id(String owner_user_id) {
        this.owner_user_id = owner_user_id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * is_publishs is a boolean and is_publish above is a String. They are separate fields whose
     * names differ by one letter, so calling the wrong accessor compiles but reads a different
     * value.
     */
    public boolean isIs_publishs() {
        return is_publishs;
    }

    public void setIs_publishs(boolean is_publishs) {
        this.is_publishs = is_publishs;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public int getIs_sell() {
        return is_sell;
    }

    public void setIs_sell(int is_sell) {
        this.is_sell = is_sell;
    }

    public boolean isEdit_Type() {
        return edit_Type;
    }

    public void setEdit_Type(boolean edit_Type) {
        this.edit_Type = edit_Type;
    }

    public int getHouse_type() {
        return house_type;
    }

    public void setHouse_type(int house_type) {
        this.house_type = house_type;
    }
}
