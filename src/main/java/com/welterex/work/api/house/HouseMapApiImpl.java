/*
 * Fetches house map points by passing the caller's params straight to the shared ApiClient and
 * relaying each of its four outcomes to the caller's ObjectCallback. Each call first asks the
 * client to cancel work on the same path, then requests that path again.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseMapModel;
import com.welterex.work.manager.ApiClient;

import java.util.List;
import java.util.Map;

public class HouseMapApiImpl implements HouseMapApi {
    @Override
    public void getHouseMapList(Map<String, Object> params, final ObjectCallback<List<HouseMapModel>> callback) {
        // The cancel and request paths are the same literal; change both together or the cancel no
        // longer targets this request.
        ApiClient.getInstance().cancel("api/House/House/MGetHouseDicPoint/");
        ApiClient.getInstance().request("api/House/House/MGetHouseDicPoint/", params, new ApiClient.RequestCallback<List<HouseMapModel>>() {
            @Override
            public void onError(String t) {
                // The client's onError reaches the caller as onFailure; the other outcomes pass
                // through unchanged.
                callback.onFailure(t);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(List<HouseMapModel> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onUnauthorized(String errorMsg) {
                callback.onUnauthorized(errorMsg);
            }
        });
    }
}
