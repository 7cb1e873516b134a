package com.welterex.work.data.model;

/**
 * One estate point of the map search: where it lies and how many listings it holds.
 */
public class HouseMapModel {

    private String id;
    private String name;
    private double latitude;
    private double longitude;
    private int house_count;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getHouse_count() {
        return house_count;
    }
}
