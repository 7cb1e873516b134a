/*
 * Fetches a follow-up list through ApiClient and hands ApiClient the LifecycleTransformer given at
 * construction with every request. The HouseKeepUpModel reply is relayed to the caller.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseKeepUpModel;
import com.welterex.work.manager.ApiClient;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

public class HouseFollowListApiImpl implements HouseFollowListApi {

    /**
     * Set once in the constructor and reused by every request. A null value is not rejected and is
     * passed straight to ApiClient.
     */
    private LifecycleTransformer<String> lifecycleProvider;

    /**
     * The field is private and has no setter, so a different lifecycle needs a new instance.
     */
    public HouseFollowListApiImpl(LifecycleTransformer<String> lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public void getHouseFollowList(Map<String, Object> params, final ObjectCallback<HouseKeepUpModel> callback) {
        // params goes to ApiClient unchanged; onError reaches the caller as onFailure, and the
        // other outcomes keep their names.
        ApiClient.getInstance().post(lifecycleProvider, "api/House/HouseFollow/GetList", params, new ApiClient.ObjectCallback<HouseKeepUpModel>() {
            @Override
            public void onSuccess(HouseKeepUpModel houseKeepUpModel) {
                callback.onSuccess(houseKeepUpModel);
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
