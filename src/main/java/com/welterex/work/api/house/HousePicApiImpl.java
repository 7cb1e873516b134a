/*
 * Loads the picture list of one house by posting its id to the shared ApiClient, tied to the
 * lifecycle transformer given at construction, and relays each client outcome to the caller's
 * callback.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HousePicModel;
import com.welterex.work.manager.ApiClient;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HousePicApiImpl implements HousePicApi {

    /**
     * Transformer handed to every post, binding the request to the lifecycle the creator supplied;
     * it is set once and reused for each call.
     */
    private LifecycleTransformer<String> lifecycle;

    public HousePicApiImpl(LifecycleTransformer<String> lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void loadHousePics(String houseId, final ObjectCallback<List<HousePicModel>> callback) {
        Map<String, Object> params = new HashMap<>();
        // The id is sent under the key params, the only entry in the map.
        params.put("params", houseId);
        ApiClient.getInstance().post(lifecycle, "api/House/House/GetHouseImgListMobile", params, new ApiClient.RequestCallback<List<HousePicModel>>() {
            @Override
            public void onError(String t) {
                // The client's onError reaches the caller as onFailure; the rest pass through.
                callback.onFailure(t);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(List<HousePicModel> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onUnauthorized(String errorMsg) {
                callback.onUnauthorized(errorMsg);
            }
        });
    }
}
