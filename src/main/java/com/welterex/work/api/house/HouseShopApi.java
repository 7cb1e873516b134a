package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.base.ParamsResultCallback;
import com.welterex.work.base.ResultCallback;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

/**
 * Declares house shop operations: publishing a house, loading the shop list, switching a listing's
 * state, deleting a pushed house, reading one listing and fetching a share link. Four of the six
 * take an int type next to a ResultCallback or ParamsResultCallback.
 */
public interface HouseShopApi {
    void pushHouseShop(Map<String, Object> params, ObjectCallback<BaseModel> callback);
    void getHouseShopList(Map<String, Object> params, int type, ResultCallback callback);
    void setHouseUpDown(String id, int state, int type, ResultCallback callback);
    void deletePushHouse(String pid, int type, ResultCallback callback);
    void getHouseShopInfo(String id, int type, ParamsResultCallback callback);
    void getHouseShopShareUrl(ObjectCallback<BaseModel<String>> callback);
}
