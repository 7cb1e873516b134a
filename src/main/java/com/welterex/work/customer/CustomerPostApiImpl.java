package com.welterex.work.customer;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.util.Map;

/**
 * 新增客户
 */

public class CustomerPostApiImpl implements CustomerPostApi {
    /**
     * Posts the caller's map as is. Unlike the query APIs in this package, it adds no IsMobile
     * flag. Errors from onError reach the callback as onFailure.
     */
    @Override
    public void postCustomer(Map<String, Object> map, final ObjectCallback<BaseModel<String>> callback) {
        ApiClient.getInstance().post("api/kehu/kehu/Post/", map, new ApiClient.ObjectCallback<BaseModel<String>>() {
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
