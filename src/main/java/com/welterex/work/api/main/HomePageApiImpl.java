/*
 * Fetches the home page information by sending an empty parameter map to the shared ApiClient; the
 * single model it returns, and each other outcome, is handed to the caller's callback unchanged.
 */
package com.welterex.work.api.main;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HomePageInfoModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class HomePageApiImpl implements HomePageApi {

    @Override
    public void getHomePageInfo(final ObjectCallback<HomePageInfoModel> callback) {
        // No arguments are needed, so the map stays empty; the client still gets a non-null map.
        Map<String, Object> params = new HashMap<>();
        ApiClient.getInstance().request("api/Systems/Home/AppHome/", params, new ApiClient.RequestCallback<HomePageInfoModel>() {
            @Override
            public void onSuccess(HomePageInfoModel response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String t) {
                // The client's onError is delivered to the caller as onFailure.
                callback.onFailure(t);
            }

            @Override
            public void onUnauthorized(String errorMsg) {
                // Unauthorized keeps its own message so the caller can react apart from plain
                // failures.
                callback.onUnauthorized(errorMsg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }
        });
    }
}
