/*
 * Fetches the integral ranking list by sending an empty parameter map to the shared ApiClient and
 * forwarding each outcome to the caller's callback, success with the list as received.
 */
package com.welterex.work.api.main;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.IntegralRankingListModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralRankingApiImpl implements IntegralRankingApi {
    @Override
    public void getIntegralRankingList(final ObjectCallback<List<IntegralRankingListModel>> callback) {
        // The endpoint takes no caller input, so the map is always empty; no cancel is issued
        // before the request.
        Map<String, Object> params = new HashMap<>();
        ApiClient.getInstance().request("api/Integral/Integral/GetIntegralPHB/", params, new ApiClient.RequestCallback<List<IntegralRankingListModel>>() {
            @Override
            public void onSuccess(List<IntegralRankingListModel> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String t) {
                // The client's onError is delivered to the caller as onFailure.
                callback.onFailure(t);
            }

            @Override
            public void onUnauthorized(String errorMsg) {
                // Unauthorized and no-network stay separate callbacks, not folded into onFailure.
                callback.onUnauthorized(errorMsg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }
        });
    }
}
