/*
 * Carries sixty-five fields read through getters only: sixty-two Strings, the int house_type, a
 * list of DoorplateForm.DoorplateItem and a nested HouseInfoModel. No field is assigned anywhere
 * in the class, so every String, the list and the nested model read as null, and house_type as 0,
 * until the fields are filled from outside. The class does no validation or conversion, so
 * numbers, dates and flag-like values all stay text.
 */
package com.welterex.work.data.model;

import com.welterex.work.ui.view.widget.form.DoorplateForm;
import java.util.List;

public class HouseAddModel {

    /**
     * air_sdate and air_edate are two independent Strings. Nothing here checks their order or
     * format, so a caller comparing them must parse both.
     */
    private String air_edate;
    private String air_sdate;
    private String area;
    private String auth_number;
    private String balcony_num;
    private String bed_count;
    private String beian_tel;
    private String cargolift_num;
    /**
     * doorplateItemList ties this model to the widget type DoorplateForm.DoorplateItem, so a
     * change to that nested type reaches this class too. The getter returns the stored list
     * itself, not a copy, and returns null when the list is unset.
     */
    private List<DoorplateForm.DoorplateItem> doorplateItemList;
    private String double_room_num;
    private String elevator_num;
    /**
     * entrust_date and entrust_end_date are plain text with no ordering enforced. For example, an
     * end date earlier than the start date is stored unchanged.
     */
    private String entrust_date;
    private String entrust_end_date;
    private String entrust_type;
    private String entrust_user_id;
    private String floor;
    private String floor_count;
    private String hail_from;
    /**
     * houseInfoModel nests a whole HouseInfoModel inside this one. Its getter returns that same
     * object, so changes made through it show up here.
     */
    private HouseInfoModel houseInfoModel;
    private String house_addr;
    /**
     * house_dic and house_dic_name sit side by side, and the class never derives one from the
     * other.
     */
    private String house_dic;
    private String house_dic_name;
    private String house_layout;
    private String house_owner_name;
    private String house_owner_type;
    private String house_parts;
    private String house_remarks;
    private String house_situation;
    private String house_status;
    private String house_tags;
    private String house_title;
    /**
     * house_type is the only primitive field, so an absent value reads as 0, which a caller cannot
     * tell apart from a stored 0. Every other scalar field here is a String.
     */
    private int house_type;
    private String in_depth;
    /**
     * is_sell and is_street are Strings, not booleans, so a test on them compares text and must
     * handle null separately.
     */
    private String is_sell;
    private String is_street;
    private String level_id;
    private String light_situation;
    private String living_room_num;
    private String orientation_id;
    private String over_years;
    private String pay_type;
    private String property_build_num;
    private String property_money;
    private String property_right;
    private String property_right_code;
    private String property_right_year;
    private String property_room_num;
    private String prove_situation;
    private String real_price;
    private String remarks;
    private String renovation_id;
    private String rent_type;
    /**
     * room_num, living_room_num, toilet_num, balcony_num and double_room_num are separate text
     * counts, and house_layout is not derived from them here.
     */
    private String room_num;
    private String school_str;
    private String secrecy_remarks;
    private String see_house_user;
    private String taxation_id;
    private String tels;
    private String toilet_num;
    private String total_floor;
    /**
     * total_price, unit_price and real_price are stored independently. For example, total "100"
     * and unit "2" with area "50" are never cross-checked, because the class computes nothing from
     * area.
     */
    private String total_price;
    private String undergroundfloor_num;
    private String unit_price;
    private String villa_type_id;
    private String years_id;

    /**
     * Every getter hands back its field unchanged, with no trimming, defaulting or conversion.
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

    public String getAuth_number() {
        return auth_number;
    }

    public String getBalcony_num() {
        return balcony_num;
    }

    public String getBed_count() {
        return bed_count;
    }

    public String getBeian_tel() {
        return beian_tel;
    }

    public String getCargolift_num() {
        return cargolift_num;
    }

    public List<DoorplateForm.DoorplateItem> getDoorplateItemList() {
        return doorplateItemList;
    }

    public String getDouble_room_num() {
        return double_room_num;
    }

    public String getElevator_num() {
        return elevator_num;
    }

    public String getEntrust_date() {
        return entrust_date;
    }

    public String getEntrust_end_date() {
        return entrust_end_date;
    }

    public String getEntrust_type() {
        return entrust_type;
    }

    public String getEntrust_user_id() {
        return entrust_user_id;
    }

    public String getFloor() {
        return floor;
    }

    public String getFloor_count() {
        return floor_count;
    }

    public String getHail_from() {
        return hail_from;
    }

    public HouseInfoModel getHouseInfoModel() {
        return houseInfoModel;
    }

    public String getHouse_addr() {
        return house_addr;
    }

    public String getHouse_dic() {
        return house_dic;
    }

    public String getHouse_dic_name() {
        return house_dic_name;
    }

    public String getHouse_layout() {
        return house_layout;
    }

    public String getHouse_owner_name() {
        return house_owner_name;
    }

    public String getHouse_owner_type() {
        return house_owner_type;
    }

    public String getHouse_parts() {
        return house_parts;
    }

    public String getHouse_remarks() {
        return house_remarks;
    }

    public String getHouse_situation() {
        return house_situation;
    }

    public String getHouse_status() {
        return house_status;
    }

    public String getHouse_tags() {
        return house_tags;
    }

    public String getHouse_title() {
        return house_title;
    }

    public int getHouse_type() {
        return house_type;
    }

    public String getIn_depth() {
        return in_depth;
    }

    public String getIs_sell() {
        return is_sell;
    }

    public String getIs_street() {
        return is_street;
    }

    public String getLevel_id() {
        return level_id;
    }

    public String getLight_situation() {
        return light_situation;
    }

    public String getLiving_room_num() {
        return living_room_num;
    }

    public String getOrientation_id() {
        return orientation_id;
    }

    public String getOver_years() {
        return over_years;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getProperty_build_num() {
        return property_build_num;
    }

    public String getProperty_money() {
        return property_money;
    }

    public String getProperty_right() {
        return property_right;
    }

    public String getProperty_right_code() {
        return property_right_code;
    }

    public String getProperty_right_year() {
        return property_right_year;
    }

    public String getProperty_room_num() {
        return property_room_num;
    }

    public String getProve_situation() {
        return prove_situation;
    }

    public String getReal_price() {
        return real_price;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRenovation_id() {
        return renovation_id;
    }

    public String getRent_type() {
        return rent_type;
    }

    public String getRoom_num() {
        return room_num;
    }

    public String getSchool_str() {
        return school_str;
    }

    public String getSecrecy_remarks() {
        return secrecy_remarks;
    }

    public String getSee_house_user() {
        return see_house_user;
    }

    public String getTaxation_id() {
        return taxation_id;
    }

    public String getTels() {
        return tels;
    }

    public String getToilet_num() {
        return toilet_num;
    }

    public String getTotal_floor() {
        return total_floor;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getUndergroundfloor_num() {
        return undergroundfloor_num;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public String getVilla_type_id() {
        return villa_type_id;
    }

    public String getYears_id() {
        return years_id;
    }
}
