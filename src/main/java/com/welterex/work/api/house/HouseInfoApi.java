/*
 * Declares house detail, phone list, favourite add and remove, and call requests. Four of them
 * take a requestCode for a ParamsResultCallback. deleteCollectHouse instead reports through a
 * typed ObjectCallback.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.base.ParamsResultCallback;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

public interface HouseInfoApi {

    void getHouseModel(String houseId, int requestCode, ParamsResultCallback callback);

    void getHouseTelList(Map<String, Object> params, int requestCode, ParamsResultCallback callback);

    void addCollectHouse(String houseId, int requestCode, ParamsResultCallback callback);

    void deleteCollectHouse(String houseId, ObjectCallback<BaseModel<String>> callback);

    void callHouseTel(Map<String, Object> params, int requestCode, ParamsResultCallback callback);
}
