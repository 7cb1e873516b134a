/*
 * Paged-list item with a create date, lname and an int value; value reads 0 when it was never set.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class IntegralListModel extends BaseListPageModel<IntegralListModel> {

    private String create_date;
    private String lname;
    private int value;

    public String getCreate_date() {
        return create_date;
    }

    public String getLname() {
        return lname;
    }

    public int getValue() {
        return value;
    }
}
