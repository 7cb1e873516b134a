package com.welterex.work.api.main;

import com.welterex.work.common.base.ObjectCallback;
import com.welterex.work.data.model.SeeHouseRankingModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeeHouseRankingApiImpl implements SeeHouseRankingApi {
    @Override
    public void getSeeHouseRankingList(final ObjectCallback<List<SeeHouseRankingModel>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Sent with an empty map; the result arrives as a list.
        ApiClient.getInstance().request("api/kehu/SeeHouse/Top100/", params, new ApiClient.RequestCallback<List<SeeHouseRankingModel>>() {
            @Override
            public void onSuccess(List<SeeHouseRankingModel> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError2(String t) {
                callback.onError(t);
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

    @Override
    public void getRentSeeHouseRankingList(ObjectCallback<List<SeeHouseRankingModel>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Unlike every other path here, this is a full address with its own host, not a relative
        // path; results still map into the same model.
        ApiClient.getInstance().request("http://rank-api.example/api/kehu/SeeHouse/zTop100/", params, new ApiClient.RequestCallback<List<SeeHouseRankingModel>>() {
            @Override
            public void onSuccess(List<SeeHouseRankingModel> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError2(String t) {
                callback.onError(t);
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
