/*
 * Sends two customer requests through the ApiClient singleton and relays each outcome to a
 * ParamsResultCallback along with the caller's tag, turning onError into onFailure. Each method
 * builds its own parameter map from the id. Unauthorized replies carry no tag, while success,
 * error and no-network replies do.
 */
package com.welterex.work.customer;

import com.welterex.work.base.ParamsResultCallback;
import com.welterex.work.data.model.CustomerDetailModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户个人信息
 */

public class CustomerInfoApiImpl implements CustomerInfoApi {

    /**
     * The id is sent as id together with IsMobile=true. The lifecycle transformer is handed to
     * ApiClient.post so the request is tied to the caller's lifecycle, and the reply is parsed as
     * a CustomerDetailModel.
     */
    @Override
    public void getCustomerInfo(LifecycleTransformer<String> lifecycle, String id, final int tag, final ParamsResultCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("IsMobile", true);

        ApiClient.getInstance().post(lifecycle, "api/kehu/kehu/Info/", map, new ApiClient.ObjectCallback<CustomerDetailModel>() {
            @Override
            public void onSuccess(CustomerDetailModel response) {
                callback.onSuccess(response, tag);
            }

            @Override
            public void onError(String errorString) {
                callback.onFailure(errorString, tag);
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork(tag);
            }
        });
    }

    /**
     * Here the id goes out as customer_id rather than id, and bus_str is set to the same fixed
     * value on every call. No lifecycle transformer is passed to this post.
     */
    @Override
    public void insertLookRecord(String id, final int tag, final ParamsResultCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", id);
        map.put("bus_str", "\u5b89\u5353");

        ApiClient.getInstance().post("api/kehu/LookRecord/Insert/", map, new ApiClient.ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> response) {
                callback.onSuccess(response, tag);
            }

            @Override
            public void onError(String errorString) {
                callback.onFailure(errorString, tag);
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork(tag);
            }
        });

    }
}
