/*
 * Paged-list item with create_time, device_type and name, all Strings; create_time stays raw text,
 * and no date parsing happens here.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class HouseTelRecordModel extends BaseListPageModel<HouseTelRecordModel> {

    private String create_time;
    private String device_type;
    private String name;

    public String getCreate_time() {
        return create_time;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getName() {
        return name;
    }
}
