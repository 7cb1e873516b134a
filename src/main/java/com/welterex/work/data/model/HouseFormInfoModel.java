/*
 * Holds two lists returned together: table holds HouseInfoModel rows and table1 holds
 * SelectItemModel entries; either list is null until filled.
 */
package com.welterex.work.data.model;

import java.util.List;

public class HouseFormInfoModel {

    private List<HouseInfoModel> table;
    private List<SelectItemModel> table1;

    public List<HouseInfoModel> getTable() {
        return table;
    }

    public List<SelectItemModel> getTable1() {
        return table1;
    }
}
