/*
 * Fetches the key list through ApiClient, sends the LifecycleTransformer given at construction
 * with every request, and relays the HouseKeyModel reply to the caller.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseKeyModel;
import com.welterex.work.manager.ApiClient;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

public class HouseKeyListApiImpl implements HouseKeyListApi {

    /**
     * Fixed at construction, with no setter, and reused for every list request.
     */
    private LifecycleTransformer<String> lifecycleProvider;

    /**
     * The transformer can't be swapped later, so a different lifecycle needs a new instance.
     */
    public HouseKeyListApiImpl(LifecycleTransformer<String> lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public void getHouseKeyList(Map<String, Object> params, ObjectCallback<HouseKeyModel> callback) {
        // params goes to ApiClient unchanged; onError reaches the caller as onFailure, and the
        // other outcomes keep their names.
        ApiClient.getInstance().post(lifecycleProvider, "api/House/KeyList/GetList", params, new ApiClient.ObjectCallback<HouseKeyModel>() {
            @Override
            public void onSuccess(HouseKeyModel houseKeyModel) {
                callback.onSuccess(houseKeyModel);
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
