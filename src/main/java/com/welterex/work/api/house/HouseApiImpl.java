/*
 * Implements HouseSaveApi on top of the ApiClient singleton and adds a room-info lookup. Calls
 * that take a requestCode report through ParamsResultCallback and echo that code on success,
 * failure and no-network, so one callback can tell several requests apart. Unauthorized replies
 * carry no code. The remaining calls report through a typed ObjectCallback. The class keeps no
 * state, so the calls are independent.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.base.ParamsResultCallback;
import com.welterex.work.data.model.HouseFormInfoModel;
import com.welterex.work.data.model.HouseInfoFromRoomModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class HouseApiImpl implements HouseSaveApi {

    @Override
    public void getHouseFormInfo(String id, int requestCode, ParamsResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // Here the id is sent under the key "params", while getHouseRoomInfo sends its id under
        // "id".
        params.put("params", id);
        ApiClient.getInstance().post("api/systems/HouseDic/GetHouseFormInfoByID/", params, new ApiClient.ObjectCallback<HouseFormInfoModel>() {
            @Override
            public void onSuccess(HouseFormInfoModel houseFormInfoModel) {
                // requestCode is captured from the arguments and returned unchanged. For example,
                // a caller that passes 3 gets onSuccess(model, 3).
                callback.onSuccess(houseFormInfoModel, requestCode);
            }

            @Override
            public void onError(String message) {
                callback.onFailure(message, requestCode);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork(requestCode);
            }

            @Override
            public void onUnauthorized(String what) {
                // Unlike the other three outcomes, unauthorized is reported without the
                // requestCode.
                callback.onUnauthorized(what);
            }
        });
    }

    @Override
    public void saveHouse(Map<String, Object> params, int requestCode, ParamsResultCallback callback) {
        // This writes into the caller's map, so after the call params also holds from_terminal =
        // 2, replacing any earlier value under that key. An unmodifiable map would throw
        // UnsupportedOperationException here.
        params.put("from_terminal", 2);
        // The reply is read as a raw BaseModel with no type argument and is handed on untyped.
        ApiClient.getInstance().post("api/House/House/Save/", params, new ApiClient.ObjectCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel itemInfoModel) {
                callback.onSuccess(itemInfoModel, requestCode);
            }

            @Override
            public void onError(String message) {
                callback.onFailure(message, requestCode);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork(requestCode);
            }

            @Override
            public void onUnauthorized(String what) {
                callback.onUnauthorized(what);
            }
        });
    }

    @Override
    public void getRepeatHouse(Map<String, Object> params, ObjectCallback<BaseModel<String>> callback) {
        // params is forwarded exactly as given, with nothing added, unlike saveHouse.
        ApiClient.getInstance().post("api/House/House/GetRepeatHouse/", params, new ApiClient.ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                callback.onSuccess(baseModel);
            }

            @Override
            public void onError(String message) {
                callback.onFailure(message);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String what) {
                callback.onUnauthorized(what);
            }
        });
    }

    /**
     * This method is not declared in HouseSaveApi, so it can only be reached through a
     * HouseApiImpl reference.
     */
    public void getHouseRoomInfo(String houseId, ObjectCallback<HouseInfoFromRoomModel> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", houseId);
        ApiClient.getInstance().post("api/House/House/GetHouseRoomInfo/", params, new ApiClient.ObjectCallback<HouseInfoFromRoomModel>() {
            @Override
            public void onSuccess(HouseInfoFromRoomModel houseInfoFromRoomModel) {
                callback.onSuccess(houseInfoFromRoomModel);
            }

            @Override
            public void onError(String message) {
                callback.onFailure(message);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String what) {
                callback.onUnauthorized(what);
            }
        });
    }
}
