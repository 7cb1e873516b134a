/*
 * Declares one house-list query that takes filter parameters and reports a HouseListModel through
 * an ObjectCallback.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseListModel;

import java.util.Map;

public interface HouseListApi {

    void getHouseList(Map<String, Object> params, ObjectCallback<HouseListModel> callback);
}
