package com.welterex.work.data.model;

/**
 * A stored upload: its attachment id and the URL it is served at.
 */
public class UpLoadModel {

    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
