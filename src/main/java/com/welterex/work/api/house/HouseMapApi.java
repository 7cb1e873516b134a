/*
 * Declares a map query that takes filter parameters and reports a list of HouseMapModel through an
 * ObjectCallback.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseMapModel;

import java.util.List;
import java.util.Map;

/**
 * 房源地图找房相关接口
 */
public interface HouseMapApi {
    void getHouseMapList(Map<String, Object> params, ObjectCallback<List<HouseMapModel>> callback);
}
