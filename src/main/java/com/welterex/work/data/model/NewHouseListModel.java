/*
 * Paged-list summary of one project that shares area, areaName, commission, name, room_num1,
 * room_num2 and total_price with NewHouseDetailModel and adds id, picUrl and placeName. All values
 * are read-only Strings, null until filled.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class NewHouseListModel extends BaseListPageModel<NewHouseListModel> {

    private String id;
    private String area;
    private String areaName;
    private String commission;
    private String name;
    private String picUrl;
    private String placeName;
    /**
     * room_num1 and room_num2 are separate text values; a range shown to users has to be built
     * from both, and either may be null.
     */
    private String room_num1;
    private String room_num2;
    /**
     * Text, so numeric sorting or sums need parsing first.
     */
    private String total_price;

    public String getId() {
        return id;
    }

    public String getArea() {
        return area;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCommission() {
        return commission;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getRoom_num1() {
        return room_num1;
    }

    public String getRoom_num2() {
        return room_num2;
    }

    public String getTotal_price() {
        return total_price;
    }
}
