/*
 * Fetches two ranking lists through the shared ApiClient with empty parameter maps and relays each
 * outcome to the caller's callback, with onError arriving as onFailure. The first uses a relative
 * path like the other calls in these files. The second builds its address from the ranking_url
 * string resource, read through the App context on every call, and maps its response into the same
 * model.
 */
package com.welterex.work.api.main;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.SeeHouseRankingModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeeHouseRankingApiImpl implements SeeHouseRankingApi {
    @Override
    public void getSeeHouseRankingList(final ObjectCallback<List<SeeHouseRankingModel>> callback) {
        // Empty map: the Top100 path takes no caller input.
        Map<String, Object> params = new HashMap<>();
        ApiClient.getInstance().request("api/kehu/SeeHouse/Top100/", params, new ApiClient.RequestCallback<List<SeeHouseRankingModel>>() {
            @Override
            public void onSuccess(List<SeeHouseRankingModel> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String t) {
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

    @Override
    public void getRentSeeHouseRankingList(ObjectCallback<List<SeeHouseRankingModel>> callback) {
        // Also empty; the only difference from the list above is where the path comes from.
        Map<String, Object> params = new HashMap<>();
        // Unlike every other path here, this is a full address on the ranking host (a setting), not
        // a relative path; results still map into the same model.
        ApiClient.getInstance().request(App.getContext().getString(R.string.ranking_url) + "api/kehu/SeeHouse/zTop100/", params, new ApiClient.RequestCallback<List<SeeHouseRankingModel>>() {
            @Override
            public void onSuccess(List<SeeHouseRankingModel> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String t) {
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
