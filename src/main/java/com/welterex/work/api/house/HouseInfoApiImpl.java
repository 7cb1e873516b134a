/*
 * Implements HouseInfoApi over the ApiClient singleton and sends every request with the
 * LifecycleTransformer fixed at construction. Calls that take a house id build their own map,
 * while the phone-list and call requests forward the caller's map unchanged. Results from calls
 * with a requestCode go to ParamsResultCallback with that code echoed back, except unauthorized,
 * which carries none. deleteCollectHouse reports through a typed ObjectCallback instead.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.base.ParamsResultCallback;
import com.welterex.work.data.model.HouseDetailModel;
import com.welterex.work.data.model.HouseTelModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseInfoApiImpl implements HouseInfoApi {
    /**
     * Shared by all five requests. It is fixed in the constructor and has no setter.
     */
    private LifecycleTransformer<String> lifecycleProvider;

    public HouseInfoApiImpl(LifecycleTransformer<String> lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public void getHouseModel(String houseId, int requestCode, ParamsResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // The key here is "houseid", while both favourite calls use "house_id", so each key must
        // match its own endpoint rather than one shared name.
        params.put("houseid", houseId);
        // Every detail request also carries the same fixed shebei value.
        params.put("shebei", "\u5b89\u5353");
        ApiClient.getInstance().post(lifecycleProvider, "api/House/House/GetHouseModel/", params, new ApiClient.ObjectCallback<HouseDetailModel>() {
            @Override
            public void onSuccess(HouseDetailModel houseDetailModel) {
                // The same ParamsResultCallback type receives a HouseDetailModel here and
                // BaseModel replies in the other calls, so the receiver has to use requestCode to
                // tell which reply it got.
                callback.onSuccess(houseDetailModel, requestCode);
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
                // Because unauthorized carries no requestCode, the receiver can't tell from this
                // call which request caused it.
                callback.onUnauthorized(what);
            }
        });
    }

    @Override
    public void getHouseTelList(Map<String, Object> params, int requestCode, ParamsResultCallback callback) {
        // The reply is a BaseModel wrapping a list of HouseTelModel, and the whole wrapper, not
        // the bare list, is handed to the callback.
        ApiClient.getInstance().post(lifecycleProvider, "api/House/HouseTel/GetList/", params, new ApiClient.ObjectCallback<BaseModel<List<HouseTelModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<HouseTelModel>> houseTelModel) {
                callback.onSuccess(houseTelModel, requestCode);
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
    public void addCollectHouse(String houseId, int requestCode, ParamsResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // This uses the same "house_id" key as deleteCollectHouse.
        params.put("house_id", houseId);

        // The reply is read as an untyped BaseModel and passed on whole with requestCode.
        ApiClient.getInstance().post(lifecycleProvider, "api/House/CollectHouse/Add/", params, new ApiClient.ObjectCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel houseDetailSignIinfoModel) {
                callback.onSuccess(houseDetailSignIinfoModel, requestCode);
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
    public void deleteCollectHouse(String houseId, ObjectCallback<BaseModel<String>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("house_id", houseId);
        ApiClient.getInstance().post(lifecycleProvider, "api/House/CollectHouse/Delete/", params, new ApiClient.ObjectCallback<BaseModel<String>>() {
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

    @Override
    public void callHouseTel(Map<String, Object> params, int requestCode, ParamsResultCallback callback) {
        // params is forwarded unchanged, and the BaseModel<String> reply reaches the
        // ParamsResultCallback together with requestCode.
        ApiClient.getInstance().post(lifecycleProvider, "api/House/HouseTel/CallTel/", params, new ApiClient.ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> houseTelModel) {
                callback.onSuccess(houseTelModel, requestCode);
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
}
