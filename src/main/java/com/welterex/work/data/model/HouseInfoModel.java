/*
 * Read-only record with addr, area and sanjak as Strings and three int fields b, d and u; the ints
 * read 0 whenever they were never set.
 */
package com.welterex.work.data.model;

public class HouseInfoModel {

    private String addr;
    private String area;
    private int b;
    private int d;
    private String sanjak;
    private int u;

    public String getAddr() {
        return addr;
    }

    public String getArea() {
        return area;
    }

    public int getB() {
        return b;
    }

    public int getD() {
        return d;
    }

    public String getSanjak() {
        return sanjak;
    }

    public int getU() {
        return u;
    }
}
