/*
 * Issues house shop requests through the shared ApiClient and relays the outcomes to caller
 * callbacks. Except for publishing and the share link, each method receives an int type and
 * returns it unchanged with success, failure and no-network results, so one callback can serve
 * several requests and tell them apart. Unauthorized results carry only the code. The list call
 * cancels by path before issuing its request, and nothing is stored between calls.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.base.ParamsResultCallback;
import com.welterex.work.base.ResultCallback;
import com.welterex.work.data.model.HouseShopDetailModel;
import com.welterex.work.data.model.HouseShopListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class HouseShopApiImpl implements HouseShopApi {

    @Override
    public void pushHouseShop(Map<String, Object> params, ObjectCallback<BaseModel> callback) {
        // The caller's map is passed on as is, so its keys and values are exactly what ApiClient
        // receives.
        ApiClient.getInstance().request("api/House/House/PushHouseShop/", params, new ApiClient.ObjectCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                callback.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String code) {
                callback.onUnauthorized(code);
            }
        });
    }

    @Override
    public void getHouseShopList(Map<String, Object> params, int type, ResultCallback callback) {
        // Cancellation is keyed by the same path as the request below and must come first; if it
        // were placed after the request, it would match the new request as well.
        ApiClient.getInstance().cancel("api/WeChat/HouseShop/GetList/");
        ApiClient.getInstance().request("api/WeChat/HouseShop/GetList/", params, new ApiClient.ObjectCallback<HouseShopListModel>() {
            @Override
            public void onSuccess(HouseShopListModel houseShopListModel) {
                // The two trailing arguments of ResultCallback.onSuccess carry nothing for the
                // list and are sent as null. The state call fills them with id and state, and the
                // delete call fills the first with pid.
                callback.onSuccess(houseShopListModel, type, null, null);
            }

            @Override
            public void onError(String msg) {
                callback.onFailure(msg, type);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork(type);
            }

            @Override
            public void onUnauthorized(String code) {
                // The type is dropped here; only the code reaches the callback.
                callback.onUnauthorized(code);
            }
        });
    }

    @Override
    public void setHouseUpDown(String id, int state, int type, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The state is boxed into an Integer and sent as given, with no range check in this
        // method.
        params.put("state", state);

        ApiClient.getInstance().request("api/WeChat/HouseShop/SetHouseUpDown/", params, new ApiClient.ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                // The id and state are echoed back with the result, so the caller can match it to
                // the listing and state it asked for.
                callback.onSuccess(stringBaseModel, type, id, state);
            }

            @Override
            public void onError(String msg) {
                callback.onFailure(msg, type);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork(type);
            }

            @Override
            public void onUnauthorized(String code) {
                callback.onUnauthorized(code);
            }
        });
    }

    @Override
    public void deletePushHouse(String pid, int type, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // Deletion is keyed by pid, not id. The pid is echoed back as the third onSuccess
        // argument, with null in the state slot.
        params.put("pid", pid);

        ApiClient.getInstance().request("api/WeChat/HouseShop/DeletePushHouse/", params, new ApiClient.ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                callback.onSuccess(stringBaseModel, type, pid, null);
            }

            @Override
            public void onError(String msg) {
                callback.onFailure(msg, type);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork(type);
            }

            @Override
            public void onUnauthorized(String code) {
                callback.onUnauthorized(code);
            }
        });
    }

    @Override
    public void getHouseShopInfo(String id, int type, ParamsResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Unlike the list, state and delete calls, this one reports through a
        // ParamsResultCallback, whose onSuccess takes only the model and the type.
        ApiClient.getInstance().request("api/WeChat/HouseShop/GetHouseShopInFo", params, new ApiClient.ObjectCallback<HouseShopDetailModel>() {
            @Override
            public void onSuccess(HouseShopDetailModel houseShopDetailModel) {
                callback.onSuccess(houseShopDetailModel, type);
            }

            @Override
            public void onError(String msg) {
                callback.onFailure(msg, type);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork(type);
            }

            @Override
            public void onUnauthorized(String code) {
                callback.onUnauthorized(code);
            }
        });
    }

    @Override
    public void getHouseShopShareUrl(ObjectCallback<BaseModel<String>> callback) {
        // The share link request carries no caller parameters; an empty map is still passed rather
        // than null.
        HashMap<String, Object> params = new HashMap<>();
        ApiClient.getInstance().request("api/WeChat/HouseShop/ShareHouseShop", params, new ApiClient.ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                callback.onSuccess(stringBaseModel);
            }

            @Override
            public void onError(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String code) {
                callback.onUnauthorized(code);
            }
        });
    }
}
