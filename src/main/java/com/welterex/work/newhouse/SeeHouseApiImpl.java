/*
 * Posts caller parameters to the NewHouse DKList endpoint through the shared ApiClient, using the
 * overload without a lifecycle argument. The response is delivered as a NewHouseSeeHouseModel
 * through an ObjectCallback.
 */
package com.welterex.work.newhouse;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.NewHouseSeeHouseModel;
import com.welterex.work.manager.ApiClient;

import java.util.Map;

/**
 * Relays every outcome to the callback by the same name, except onError, which is delivered as
 * onFailure.
 */
public class SeeHouseApiImpl implements SeeHouseApi {
    @Override
    public void getSeeHouseList(Map<String, Object> pars, final ObjectCallback<NewHouseSeeHouseModel> callback) {
        // pars is passed along without added keys, so every field the endpoint needs must come
        // from the caller.
        ApiClient.getInstance().post("api/NewHouse/NewHouse/DKList/", pars, new ApiClient.RequestCallback<NewHouseSeeHouseModel>() {
            @Override
            public void onUnauthorized(String msg) {
                callback.onUnauthorized(msg);
            }

            @Override
            public void onSuccess(NewHouseSeeHouseModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String info) {
                callback.onFailure(info);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }
        });
    }
}
