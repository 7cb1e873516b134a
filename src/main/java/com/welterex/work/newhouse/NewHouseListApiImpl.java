package com.welterex.work.newhouse;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.NewHouseListModel;
import com.welterex.work.manager.ApiClient;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

/**
 * Same relay pattern as the other API classes: onError surfaces as onFailure and every other
 * outcome keeps its name.
 */
public class NewHouseListApiImpl implements NewHouseListApi{

    @Override
    public void getNewHouseList(LifecycleTransformer<String> lifecycle,
                                Map<String, Object> pars,
                                final ObjectCallback<NewHouseListModel> callback) {
        // Uses ApiClient.post with the caller's lifecycle argument, and pars is passed through
        // without additions.
        ApiClient.getInstance().post(lifecycle, "api/NewHouse/NewHouse/GetList/", pars, new ApiClient.RequestCallback<NewHouseListModel>() {
            @Override
            public void onUnauthorized(String msg) {
                callback.onUnauthorized(msg);
            }

            @Override
            public void onSuccess(NewHouseListModel data) {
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
