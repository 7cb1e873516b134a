/*
 * Mutable place row: id, name, type and pid come from the four-argument constructor or from
 * setters, while the check flag is set only through its setter.
 */
package com.welterex.work.data.model;

/**
 * A row of the place table (id, name, type, pid): a district, or a sub-area under district pid.
 */
public class PlaceTableModel {

    private String id;
    private String name;
    /**
     * Not a constructor argument, so it starts false with either constructor and changes only
     * through setCheck.
     */
    private boolean check;
    private String pid;
    private String type;

    public PlaceTableModel() {
    }

    /**
     * Argument order is id, name, type, pid; type and pid are both Strings, so swapping them
     * compiles without error.
     */
    public PlaceTableModel(String id, String name, String type, String pid) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.pid = pid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * pid and type have setters but no getters, so nothing in this class reads them back.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
