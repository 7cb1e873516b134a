/*
 * Read-only id, name and tel2 strings; no code here assigns them, so each starts null.
 */
package com.welterex.work.data.model;

public class HouseTelModel {

    private String id;
    private String name;
    private String tel2;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTel2() {
        return tel2;
    }
}
