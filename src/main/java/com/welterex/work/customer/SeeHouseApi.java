/*
 * Declares one house-viewing list query that takes a parameter map and a SeeHouseModel callback.
 */
package com.welterex.work.customer;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.SeeHouseModel;

import java.util.Map;

public interface SeeHouseApi {
    void getSeeHouseList(Map<String, Object> map, ObjectCallback<SeeHouseModel> callback);
}
