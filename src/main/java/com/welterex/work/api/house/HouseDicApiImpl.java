/*
 * Looks up house dictionary entries by keyword through the shared ApiClient and relays each
 * ApiClient outcome to the caller's callback, one for one.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseDicModel;
import com.welterex.work.manager.ApiClient;

import java.util.List;

public class HouseDicApiImpl implements HouseDicApi {

    @Override
    public void getHouseDicByKeyword(String s, ObjectCallback<List<HouseDicModel>> callback) {
        // The keyword is wrapped in double quotes before it is sent, so abc goes out as "abc"; a
        // null keyword becomes the quoted text null, not a null argument.
        s = "\"" + s + "\"";
        ApiClient.getInstance().request("api/systems/HouseDic/GetListByKeyWord/", s, new ApiClient.ObjectCallback<List<HouseDicModel>>() {
            @Override
            public void onSuccess(List<HouseDicModel> houseDicModelList) {
                callback.onSuccess(houseDicModelList);
            }

            @Override
            public void onError(String msg) {
                // ApiClient's onError reaches the caller as onFailure, with the message unchanged.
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
