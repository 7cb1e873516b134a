/*
 * Declares one query that takes filter parameters and reports a HouseKeepUpModel through an
 * ObjectCallback.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseKeepUpModel;

import java.util.Map;

public interface HouseFollowListApi {

    public void getHouseFollowList(Map<String, Object> params, ObjectCallback<HouseKeepUpModel> callback);
}
