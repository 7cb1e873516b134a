/*
 * Passes the caller's parameter map unchanged to the reward list endpoint through the ApiClient
 * singleton. It forwards the RewardListModel, error text (as onFailure), no-network signal or
 * unauthorized message to the ObjectCallback.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.RewardListModel;
import com.welterex.work.manager.ApiClient;

import java.util.Map;

public class RewardServiceImpl implements RewardService {
    @Override
    public void listRewards(Map<String, Object> requestParams, final ObjectCallback<RewardListModel> callback) {
        // No entries are added, so any filter or page fields must already be in requestParams.
        ApiClient.getInstance().request("api/Employee/Reward/List/", requestParams, new ApiClient.RequestCallback<RewardListModel>() {
            @Override
            public void onSuccess(RewardListModel model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(String errorMsg) {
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
