/*
 * Defines the contract for loading a NewHouseSeeHouseModel from a caller-built parameter map.
 */
package com.welterex.work.newhouse;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.NewHouseSeeHouseModel;

import java.util.Map;

public interface SeeHouseApi {
    void getSeeHouseList(Map<String, Object> pars, ObjectCallback<NewHouseSeeHouseModel> callback);
}
