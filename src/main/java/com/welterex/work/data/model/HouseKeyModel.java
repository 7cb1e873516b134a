/*
 * One row of a paged list built on BaseListPageModel, holding create_date, ename, place, remarks
 * and states; all are read-only Strings, null until filled.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class HouseKeyModel extends BaseListPageModel<HouseKeyModel> {

    private String create_date;
    private String ename;
    private String place;
    private String remarks;
    private String states;

    public String getCreate_date() {
        return create_date;
    }

    public String getEname() {
        return ename;
    }

    public String getPlace() {
        return place;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStates() {
        return states;
    }
}
