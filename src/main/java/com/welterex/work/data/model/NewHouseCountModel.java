/*
 * Three read-only counts, bbCount, cjCount and dkCount, stored as Strings and null until filled.
 */
package com.welterex.work.data.model;

public class NewHouseCountModel {

    private String bbCount;
    private String cjCount;
    private String dkCount;

    public String getBbCount() {
        return bbCount;
    }

    public String getCjCount() {
        return cjCount;
    }

    public String getDkCount() {
        return dkCount;
    }
}
