/*
 * Declares one key-list query that reports a HouseKeyModel or a failure through an ObjectCallback.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseKeyModel;

import java.util.Map;

public interface HouseKeyListApi {

    void getHouseKeyList(Map<String, Object> params, ObjectCallback<HouseKeyModel> callback);
}
