package com.welterex.work.customer;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.util.Map;

/**
 * 跟进表
 */

public class FollowUpApiImpl implements FollowUpApi {
    /**
     * Posts params unchanged to the follow-up insert endpoint and adds no keys. onError is
     * reported as onFailure, and the other three outcomes pass straight through.
     */
    @Override
    public void insertFollowUp(Map<String, Object> params, final ObjectCallback<BaseModel<String>> callback) {
        ApiClient.getInstance().post("api/kehu/FollowUp/Insert/", params, new ApiClient.ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> response) {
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
