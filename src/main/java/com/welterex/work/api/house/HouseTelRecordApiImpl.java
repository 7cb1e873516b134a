/*
 * Fetches phone-view records through ApiClient, sends the LifecycleTransformer given at
 * construction with every request, and relays the HouseTelRecordModel reply to the caller.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseTelRecordModel;
import com.welterex.work.manager.ApiClient;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

public class HouseTelRecordApiImpl implements HouseTelRecordApi {

    /**
     * Set once in the constructor and reused by every request. A null value is not rejected and is
     * passed straight to ApiClient.
     */
    private LifecycleTransformer<String> lifecycleProvider;

    /**
     * The field is private and has no setter, so a different lifecycle needs a new instance.
     */
    public HouseTelRecordApiImpl(LifecycleTransformer<String> lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public void getHouseTelRecordList(Map<String, Object> params, ObjectCallback<HouseTelRecordModel> callback) {
        // params goes to ApiClient unchanged; onError reaches the caller as onFailure, and the
        // other outcomes keep their names.
        ApiClient.getInstance().post(lifecycleProvider, "api/House/LookTelRecord/GetList", params, new ApiClient.ObjectCallback<HouseTelRecordModel>() {
            @Override
            public void onSuccess(HouseTelRecordModel houseTelRecordModel) {
                callback.onSuccess(houseTelRecordModel);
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
