/*
 * Pairs an id with a tel String. Only tel has a setter, so id cannot be changed through the class.
 */
package com.welterex.work.data.model;

public class HideTelListModel {

    private String id;
    private String tel;

    public String getId() {
        return id;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
