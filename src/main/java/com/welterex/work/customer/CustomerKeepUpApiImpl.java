/*
 * Fetches the follow-up list by posting the caller's map, bound to the given lifecycle, and relays
 * the parsed CustomerKeepUpModel or the failure to the callback.
 */
package com.welterex.work.customer;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.CustomerKeepUpModel;
import com.welterex.work.manager.ApiClient;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

/**
 * 跟进表
 */

public class CustomerKeepUpApiImpl implements CustomerKeepUpApi {
    /**
     * IsMobile=true is put into the caller's own map, so the map must be mutable and still holds
     * the key after the call. A null map throws NullPointerException before any request is sent.
     */
    @Override
    public void getFollowUpList(LifecycleTransformer<String> lifecycle, Map<String, Object> map, final ObjectCallback<CustomerKeepUpModel> callback) {
        map.put("IsMobile", true);
        ApiClient.getInstance().post(lifecycle, "api/kehu/FollowUp/GenJinList/", map, new ApiClient.ObjectCallback<CustomerKeepUpModel>() {
            @Override
            public void onSuccess(CustomerKeepUpModel response) {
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
