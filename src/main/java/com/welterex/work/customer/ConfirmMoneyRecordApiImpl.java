package com.welterex.work.customer;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.util.Map;

/**
 * 到账信息
 */

public class ConfirmMoneyRecordApiImpl implements ConfirmMoneyRecordApi {
    /**
     * The interface names this argument params. The map is posted unchanged with no keys added.
     * onError reaches the callback as onFailure, and other outcomes pass through as they come.
     */
    @Override
    public void insertConfirmMoneyRecord(Map<String, Object> map, final ObjectCallback<BaseModel<String>> callback) {
        ApiClient.getInstance().post("api/kehu/ConfirmMoneyRecord/Insert/", map, new ApiClient.ObjectCallback<BaseModel<String>>() {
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
