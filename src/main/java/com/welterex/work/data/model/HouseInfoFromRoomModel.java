/*
 * Flat, read-only set of room and building figures: room, toilet, balcony and living-room counts,
 * floors, area and three id fields. Every value, numeric ones included, is kept as a String, so
 * callers must parse it and handle null or non-numeric text themselves. No constructor or setter
 * assigns a field, so each getter returns null until something outside the class fills the object.
 */
package com.welterex.work.data.model;

public class HouseInfoFromRoomModel {

    private String area;
    private String balcony_num;
    private String double_room_num;
    private String floor;
    private String living_room_num;
    private String orientation_id;
    private String property_build_num;
    private String property_room_num;
    private String renovation_id;
    private String room_num;
    private String toilet_num;
    private String total_floor;
    private String years_id;

    public String getArea() {
        return area;
    }

    public String getBalcony_num() {
        return balcony_num;
    }

    public String getDouble_room_num() {
        return double_room_num;
    }

    public String getFloor() {
        return floor;
    }

    public String getLiving_room_num() {
        return living_room_num;
    }

    public String getOrientation_id() {
        return orientation_id;
    }

    public String getProperty_build_num() {
        return property_build_num;
    }

    public String getProperty_room_num() {
        return property_room_num;
    }

    public String getRenovation_id() {
        return renovation_id;
    }

    public String getRoom_num() {
        return room_num;
    }

    public String getToilet_num() {
        return toilet_num;
    }

    public String getTotal_floor() {
        return total_floor;
    }

    public String getYears_id() {
        return years_id;
    }
}
