package com.welterex.work.data.model;

/**
 * The app and base-data versions the server offers. dbVerison keeps the server's spelling.
 */
public class UpdateInfoModel {

    private int versionCode;
    /**
     * 1 means the update is forced.
     */
    private int isForcedUpdate;
    private String title;
    private String description;
    private String appUrl;
    private double dbVerison;
    private String dbUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public int getIsForcedUpdate() {
        return isForcedUpdate;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public double getDbVerison() {
        return dbVerison;
    }

    public String getDbUrl() {
        return dbUrl;
    }
}
