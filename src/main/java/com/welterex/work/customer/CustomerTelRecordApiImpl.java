/*
 * Fetches telephone records through the shared api/Data/Data/Get/ endpoint, bound to the caller's
 * lifecycle, and relays the CustomerTelRecordModel or the failure to the callback.
 */
package com.welterex.work.customer;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.CustomerTelRecordModel;
import com.welterex.work.manager.ApiClient;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

/**
 * 客户电话记录
 */

public class CustomerTelRecordApiImpl implements CustomerTelRecordApi {
    /**
     * Both keys go into the caller's map and overwrite any existing IsMobile or command values.
     * Unlike getCustomerList on the same path, nothing here calls cancel before posting.
     */
    @Override
    public void getCustomerTelRecords(LifecycleTransformer<String> lifecycle, Map<String, Object> map, final ObjectCallback<CustomerTelRecordModel> callback) {
        map.put("IsMobile", true);
        map.put("command", "OperateRecord_list_diaodian");
        ApiClient.getInstance().post(lifecycle, "api/Data/Data/Get/", map, new ApiClient.ObjectCallback<CustomerTelRecordModel>() {
            @Override
            public void onSuccess(CustomerTelRecordModel response) {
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
