/*
 * Loads the store ranking list: the caller's code goes to the shared ApiClient as the only
 * parameter, under bill_class, and each outcome reaches the caller's callback, with onError turned
 * into onFailure.
 */
package com.welterex.work.api.main;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.StoreYJRankingListModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreYjRankingApiImpl implements StoreYjRankingApi {

    @Override
    public void loadStoreYjRanking(final ObjectCallback<List<StoreYJRankingListModel>> callback, String callingCode) {
        Map<String, Object> params = new HashMap<>();
        // A null code is put in the map as is, since HashMap accepts null values; nothing here
        // checks it.
        params.put("bill_class", callingCode);
        ApiClient.getInstance().request("data/TBargainModule/store_yj_ranking", params, new ApiClient.RequestCallback<List<StoreYJRankingListModel>>() {

            @Override
            public void onSuccess(List<StoreYJRankingListModel> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String t) {
                // The error text from the client is passed on unchanged.
                callback.onFailure(t);
            }

            @Override
            public void onUnauthorized(String errorMsg) {
                callback.onUnauthorized(errorMsg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }
        });
    }
}
