/*
 * Queries the customer list through the generic api/Data/Data/Get/ endpoint, calling cancel on
 * that path before posting, and relays the parsed result or the failure to the callback.
 */
package com.welterex.work.customer;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.CustomerListModel;
import com.welterex.work.manager.ApiClient;

import java.util.Map;

/**
 * 客户相关api
 */

public class CustomerListApiImpl implements CustomerListApi {

    /**
     * IsMobile and command are written into the caller's map and replace any values already under
     * those keys. The same path also serves the tel-record query, which sends a different command
     * value.
     */
    @Override
    public void getCustomerList(Map<String, Object> map, final ObjectCallback<CustomerListModel> callback) {
        //取消上次访问的接口
        ApiClient.getInstance().cancel("api/Data/Data/Get/");
        map.put("IsMobile", true);
        map.put("command", "customer_list");
        ApiClient.getInstance().post("api/Data/Data/Get/", map, new ApiClient.ObjectCallback<CustomerListModel>() {
            @Override
            public void onSuccess(CustomerListModel response) {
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
