/*
 * Holds sixty-seven fields read through getters only: sixty-one Strings, four ints (haveImg,
 * haveKey, haveVideo, status) and two booleans (is_street, is_locked). Where HouseAddModel has
 * id-style fields such as orientation_id or renovation_id, this class has name-style fields such
 * as orientationName and fitmentName. Nothing in the class assigns a field, so Strings read as
 * null, ints as 0 and booleans as false until filled from outside.
 */
package com.welterex.work.data.model;

public class HouseDetailModel {

    private String air_edate;
    private String air_sdate;
    private String area;
    private String areaName;
    private String auth_number;
    private String bed_count_name;
    private String beian_tel;
    private String bringName;
    private String build_name;
    private String cargolift_num;
    private String code;
    private String create_date;
    /**
     * create_date is plain text, so ordering or formatting by it requires parsing, and null is
     * possible.
     */
    private String double_room_num;
    private String EName;
    /**
     * EName keeps its capital E, and its getter is getEName.
     */
    private String elevator_num;
    private String entrustName;
    /**
     * entrust_date and entrust_end_date are unchecked Strings, so the class never enforces that
     * the end comes after the start.
     */
    private String entrust_date;
    private String entrust_end_date;
    private String fitmentName;
    private String floor;
    private String floor_count;
    private String fromName;
    /**
     * haveImg, haveKey and haveVideo are ints, not booleans. The class gives no meaning to values
     * other than 0, and an absent value reads as 0 just like a stored 0.
     */
    private int haveImg;
    private int haveKey;
    private int haveVideo;
    private String house_addr;
    private String house_owner_name;
    private String house_parts_name;
    private String house_remarks;
    private String house_tags;
    private String housedic;
    private String in_depth;
    /**
     * is_street is a boolean here but a String in HouseAddModel, so moving a value between the two
     * needs an explicit conversion, such as deciding which text maps to true.
     */
    private boolean is_street;
    private String layoutName;
    private String levelName;
    private String name;
    private String orientationName;
    private String overyear;
    private String ownerType;
    private String pay_type_name;
    private String phone;
    /**
     * propertYear is spelled as it stands, and its getter getPropertYear matches it, so code that
     * refers to the field by name must use this exact spelling.
     */
    private String propertYear;
    private String propertyName;
    private String property_build_num;
    private String property_money;
    private String property_right_code;
    private String property_room_num;
    /**
     * real_price, total_price and unit_price are independent text. None is computed from another
     * or from area.
     */
    private String real_price;
    private String remarks;
    private String rent_type_name;
    /**
     * roomType and room_name are separate Strings, and the class keeps no link between them.
     */
    private String roomType;
    private String room_name;
    private String school_str;
    private String situationName;
    /**
     * status holds an int while statusName holds text. The class keeps no link between them, so a
     * caller cannot assume the name matches the number.
     */
    private int status;
    private String statusName;
    private String streeName;
    private String styleName;
    private String taxationName;
    private String total_price;
    private String typeName;
    private String undergroundfloor_num;
    private String unit_name;
    private String unit_price;
    private String villa_type_name;
    private String yearName;
    /**
     * is_locked defaults to false, so an entry whose value was never set reads the same as one
     * explicitly set to false.
     */
    private boolean is_locked;

    /**
     * Each getter returns its field as stored; no String is trimmed, defaulted or parsed.
     */
    public String getAir_edate() {
        return air_edate;
    }

    public String getAir_sdate() {
        return air_sdate;
    }

    public String getArea() {
        return area;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAuth_number() {
        return auth_number;
    }

    public String getBed_count_name() {
        return bed_count_name;
    }

    public String getBeian_tel() {
        return beian_tel;
    }

    public String getBringName() {
        return bringName;
    }

    public String getBuild_name() {
        return build_name;
    }

    public String getCargolift_num() {
        return cargolift_num;
    }

    public String getCode() {
        return code;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getDouble_room_num() {
        return double_room_num;
    }

    public String getEName() {
        return EName;
    }

    public String getElevator_num() {
        return elevator_num;
    }

    public String getEntrustName() {
        return entrustName;
    }

    public String getEntrust_date() {
        return entrust_date;
    }

    public String getEntrust_end_date() {
        return entrust_end_date;
    }

    public String getFitmentName() {
        return fitmentName;
    }

    public String getFloor() {
        return floor;
    }

    public String getFloor_count() {
        return floor_count;
    }

    public String getFromName() {
        return fromName;
    }

    public int getHaveImg() {
        return haveImg;
    }

    public int getHaveKey() {
        return haveKey;
    }

    public int getHaveVideo() {
        return haveVideo;
    }

    public String getHouse_addr() {
        return house_addr;
    }

    public String getHouse_owner_name() {
        return house_owner_name;
    }

    public String getHouse_parts_name() {
        return house_parts_name;
    }

    public String getHouse_remarks() {
        return house_remarks;
    }

    public String getHouse_tags() {
        return house_tags;
    }

    public String getHousedic() {
        return housedic;
    }

    public String getIn_depth() {
        return in_depth;
    }

    /**
     * The two boolean getters use different prefixes, getIs_street here and isIs_locked below, and
     * both return the field unchanged.
     */
    public boolean getIs_street() {
        return is_street;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getName() {
        return name;
    }

    public String getOrientationName() {
        return orientationName;
    }

    public String getOveryear() {
        return overyear;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getPay_type_name() {
        return pay_type_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPropertYear() {
        return propertYear;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getProperty_build_num() {
        return property_build_num;
    }

    public String getProperty_money() {
        return property_money;
    }

    public String getProperty_right_code() {
        return property_right_code;
    }

    public String getProperty_room_num() {
        return property_room_num;
    }

    public String getReal_price() {
        return real_price;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRent_type_name() {
        return rent_type_name;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getSchool_str() {
        return school_str;
    }

    public String getSituationName() {
        return situationName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStreeName() {
        return streeName;
    }

    public String getStyleName() {
        return styleName;
    }

    public String getTaxationName() {
        return taxationName;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUndergroundfloor_num() {
        return undergroundfloor_num;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public String getVilla_type_name() {
        return villa_type_name;
    }

    public String getYearName() {
        return yearName;
    }

    public boolean isIs_locked() {
        return is_locked;
    }
}
