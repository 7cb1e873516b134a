/*
 * Requests the house list through ApiClient with the LifecycleTransformer given at construction.
 * Before each post it asks ApiClient to cancel pending requests on the same path. When the
 * caller's map holds pageIndex, it adds an isFanYe flag derived from that value.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseListModel;
import com.welterex.work.manager.ApiClient;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

public class HouseListApiImpl implements HouseListApi {

    /**
     * Fixed at construction and reused for every list request.
     */
    private LifecycleTransformer<String> lifecycleProvider;

    public HouseListApiImpl(LifecycleTransformer<String> lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public void getHouseList(Map<String, Object> params, final ObjectCallback<HouseListModel> callback) {
        // This is called before the new post, so the cancel can only target earlier requests on
        // this path and not the one about to be made.
        ApiClient.getInstance().cancel("api/House/House/HouseListMobile/");
        // Without pageIndex, no isFanYe is added and the map goes out as given.
        if (params.containsKey("pageIndex")) {
            // This is an unboxing cast. A non-Integer value throws ClassCastException, and a null
            // value under the key throws NullPointerException.
            int pageIndex = (Integer) params.get("pageIndex");

            // isFanYe is false only for page 1. For example, pageIndex 1 gives false, while 2 or 0
            // give true. This writes into the caller's map.
            params.put("isFanYe", pageIndex != 1);
        }
        ApiClient.getInstance().post(lifecycleProvider, "api/House/House/HouseListMobile/", params, new ApiClient.ObjectCallback<HouseListModel>() {
            @Override
            public void onSuccess(HouseListModel houseModel) {
                callback.onSuccess(houseModel);
            }

            @Override
            public void onError(String message) {
                callback.onFailure(message);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String what) {
                callback.onUnauthorized(what);
            }
        });
    }
}
