package com.welterex.work.customer;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.util.Map;

/**
 * 客户报备
 */

public class NewHouseReportApiImpl implements NewHouseReportApi {
    /**
     * Posts the map unchanged under the NewHouse path, not the kehu prefix the other customer
     * calls use. onError reaches the callback as onFailure.
     */
    @Override
    public void insertNewHouseReport(Map<String, Object> map, final ObjectCallback<BaseModel<String>> callback) {
        ApiClient.getInstance().post("api/NewHouse/NewHouseReport/Insert/", map, new ApiClient.ObjectCallback<BaseModel<String>>() {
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
