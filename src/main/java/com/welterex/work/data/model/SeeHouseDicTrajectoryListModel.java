/*
 * Serializable entry with a house_dic text, a file path and a latitude and longitude pair; the
 * coordinates are primitive doubles, so an absent one reads 0.0 rather than null.
 */
package com.welterex.work.data.model;

import java.io.Serializable;

public class SeeHouseDicTrajectoryListModel implements Serializable {

    private String file_path;
    private String house_dic;
    private double latitude;
    private double longitude;

    public String getFile_path() {
        return file_path;
    }

    public String getHouse_dic() {
        return house_dic;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
