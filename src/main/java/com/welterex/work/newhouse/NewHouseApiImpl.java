/*
 * Turns house detail requests into ApiClient.post calls against four NewHouse endpoints. Three
 * methods build a fresh HashMap holding the house id, and one forwards a caller map. Each request
 * uses the lifecycle-aware overload of post, passing the caller's LifecycleTransformer through so
 * it can be applied to the request. No state is kept between calls, so the methods can be called
 * in any order.
 */
package com.welterex.work.newhouse;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.NewHouseCountModel;
import com.welterex.work.data.model.NewHouseDetailModel;
import com.welterex.work.data.model.NewHouseDynamicListModel;
import com.welterex.work.data.model.NewHousePicListModel;
import com.welterex.work.manager.ApiClient;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every method posts through ApiClient.post with the caller's lifecycle argument. Each relays
 * onUnauthorized, onSuccess and onNoNetwork unchanged and maps onError to onFailure.
 */
public class NewHouseApiImpl implements NewHouseApi{
    @Override
    public void getNewHouseDetail(LifecycleTransformer<String> lifecycle, String houseId, final ObjectCallback<NewHouseDetailModel> callback) {
        // A new map per call keeps one request's parameters from leaking into another.
        Map<String,Object> data = new HashMap<>();
        // For this endpoint the house id travels under the key id. A null houseId is still put
        // into the map, because HashMap accepts null values.
        data.put("id",houseId);
        // Inside the anonymous callback below, the onSuccess parameter named data shadows this
        // local map. Within that method, data is the parsed NewHouseDetailModel, not the request
        // parameters.
        ApiClient.getInstance().post(lifecycle, "api/NewHouse/NewHouse/GetModel", data, new ApiClient.RequestCallback<NewHouseDetailModel>() {
            @Override
            public void onUnauthorized(String msg) {
                callback.onUnauthorized(msg);
            }

            @Override
            public void onSuccess(NewHouseDetailModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String info) {
                // The caller's callback has no onError, so the server-side error text reaches it
                // through onFailure.
                callback.onFailure(info);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }
        });
    }

    @Override
    public void getNewHousePicList(LifecycleTransformer<String> lifecycle, String houseId, String type, final ObjectCallback<List<NewHousePicListModel>> callback) {
        // The picture list endpoint expects the house id under houseid rather than id, plus a type
        // value. Both are put into the map as given.
        Map<String, Object> data = new HashMap<>();
        data.put("houseid",houseId);
        data.put("type", type);
        // Uses the same lifecycle-aware overload as the detail call, typed to a List of
        // NewHousePicListModel. onSuccess therefore hands the caller the whole list in one call.
        ApiClient.getInstance().post(lifecycle, "api/NewHouse/NewHouse/GetNewHouseImgList/",
                data, new ApiClient.RequestCallback<List<NewHousePicListModel>>() {
                    @Override
                    public void onUnauthorized(String msg) {
                        callback.onUnauthorized(msg);
                    }

                    @Override
                    public void onSuccess(List<NewHousePicListModel> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String info) {
                        callback.onFailure(info);
                    }

                    @Override
                    public void onNoNetwork() {
                        callback.onNoNetwork();
                    }
                });
    }

    @Override
    public void getNewHouseDynamicList(LifecycleTransformer<String> lifecycle,
                                       Map<String,Object> pars,
                                       final ObjectCallback<NewHouseDynamicListModel> callback) {
        // The dynamic list is the only method here that builds no map itself. The caller's pars is
        // sent as is, so it must already hold the house id and any other fields the endpoint
        // needs.
        ApiClient.getInstance().post(lifecycle, "api/NewHouse/Dynamic/List/",
                pars, new ApiClient.RequestCallback<NewHouseDynamicListModel>() {
                    @Override
                    public void onUnauthorized(String msg) {
                        callback.onUnauthorized(msg);
                    }

                    @Override
                    public void onSuccess(NewHouseDynamicListModel data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String info) {
                        callback.onFailure(info);
                    }

                    @Override
                    public void onNoNetwork() {
                        callback.onNoNetwork();
                    }
                });
    }

    @Override
    public void getNewHouseCount(LifecycleTransformer<String> lifecycle, String houseId, final ObjectCallback<NewHouseCountModel> callback) {
        // The count endpoint reads the house id under housedic_id. Renaming any of the three
        // different keys in this class changes what the server receives.
        Map<String,Object> data = new HashMap<>();
        data.put("housedic_id",houseId);
        // Sends to the DKCount endpoint, whose result is parsed into a NewHouseCountModel.
        ApiClient.getInstance().post(lifecycle, "api/NewHouse/NewHouse/DKCount",
                data, new ApiClient.RequestCallback<NewHouseCountModel>() {
            @Override
            public void onUnauthorized(String msg) {
                callback.onUnauthorized(msg);
            }

            @Override
            public void onSuccess(NewHouseCountModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String info) {
                callback.onFailure(info);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }
        });
    }


}
