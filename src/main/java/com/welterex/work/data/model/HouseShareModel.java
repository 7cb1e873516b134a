/*
 * Read-only title and url pair; both stay null until the object is filled.
 */
package com.welterex.work.data.model;

public class HouseShareModel {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
