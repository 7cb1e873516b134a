/*
 * Passes the caller's map unchanged to ApiClient on one fixed path and relays each outcome,
 * reporting ApiClient's onError as onFailure.
 */
package com.welterex.work.balance;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.StoreProfitListModel;
import com.welterex.work.manager.ApiClient;

import java.util.Map;

public class StoreProfitApiImpl implements StoreProfitApi {

    @Override
    public void getStoreProfitList(Map<String, Object> map, ObjectCallback<StoreProfitListModel> callback) {
        // No parameters are added or checked here; the filter and any paging values come entirely
        // from the caller's map.
        ApiClient.getInstance().request("/data/TBalanceModule/org_splited_sum", map, new ApiClient.ObjectCallback<StoreProfitListModel>() {
            @Override
            public void onSuccess(StoreProfitListModel storeProfitListModel) {
                callback.onSuccess(storeProfitListModel);
            }

            @Override
            public void onError(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String code) {
                callback.onUnauthorized(code);
            }
        });
    }
}
