package com.welterex.work.data.model;

/**
 * A name/value pair from the base-data dictionary, with the check state of a pick list.
 */
public class BaseDataModel implements java.io.Serializable {

    private String name;
    private String value;
    private boolean check;

    public BaseDataModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
