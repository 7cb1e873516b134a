/*
 * Holds three String fields, bus_str, create_date and name, read through getters. It extends
 * BaseListPageModel with its own type as the type argument.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class CustomerTelRecordModel extends BaseListPageModel<CustomerTelRecordModel> {

    private String bus_str;
    private String create_date;
    private String name;

    public String getBus_str() {
        return bus_str;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getName() {
        return name;
    }
}
