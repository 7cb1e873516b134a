/*
 * Fetches the house-viewing list and binds every request to a lifecycle transformer fixed at
 * construction, rather than one passed per call as the other list queries do.
 */
package com.welterex.work.customer;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.SeeHouseModel;
import com.welterex.work.manager.ApiClient;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

/**
 * 客户看房列表
 */

public class SeeHouseApiImpl implements SeeHouseApi {
    /**
     * Set once by the constructor and reused for each getSeeHouseList call; a null value is handed
     * to ApiClient.post as is.
     */
    private LifecycleTransformer<String> lifecycle;

    public SeeHouseApiImpl(LifecycleTransformer<String> lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * Adds IsMobile=true to the caller's map, so the map must accept put and keeps the key
     * afterwards.
     */
    @Override
    public void getSeeHouseList(Map<String, Object> map, final ObjectCallback<SeeHouseModel> callback) {
        map.put("IsMobile", true);
        ApiClient.getInstance().post(lifecycle, "api/kehu/SeeHouse/SeeHouseList/", map, new ApiClient.ObjectCallback<SeeHouseModel>() {
            @Override
            public void onSuccess(SeeHouseModel response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String errorString) {
                callback.onFailure(errorString);
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }
        });
    }
}
