/*
 * Sends the caller's parameter map unchanged to the GetLogList endpoint through the ApiClient
 * singleton. It relays the parsed IntegralListModel, error message, no-network signal or
 * unauthorized message to the ObjectCallback.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.IntegralListModel;
import com.welterex.work.manager.ApiClient;

import java.util.Map;

public class IntegralServiceImpl implements IntegralService {
    @Override
    public void listIntegralLog(Map<String, Object> requestParams, final ObjectCallback<IntegralListModel> callback) {
        ApiClient.getInstance().request("api/Integral/Integral/GetLogList", requestParams, new ApiClient.RequestCallback<IntegralListModel>() {
            @Override
            public void onSuccess(IntegralListModel model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(String errorMsg) {
                // The endpoint's error text reaches the caller through onFailure, the only renamed
                // outcome.
                callback.onFailure(errorMsg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }
        });
    }
}
