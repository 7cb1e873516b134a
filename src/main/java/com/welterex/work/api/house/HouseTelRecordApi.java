/*
 * Declares one query that takes filter parameters and reports a HouseTelRecordModel through an
 * ObjectCallback.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseTelRecordModel;

import java.util.Map;

public interface HouseTelRecordApi {

    void getHouseTelRecordList(Map<String, Object> params, ObjectCallback<HouseTelRecordModel> callback);
}
