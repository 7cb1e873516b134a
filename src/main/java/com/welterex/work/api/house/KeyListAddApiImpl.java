package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.util.Map;

public class KeyListAddApiImpl implements KeyListAddApi {

    @Override
    public void addKey(Map<String, Object> params, ObjectCallback<BaseModel<String>> callback) {
        // params goes to ApiClient untouched; every outcome is forwarded to the caller, with
        // onError reported as onFailure and unauthorized passing its argument through.
        ApiClient.getInstance().post("api/House/KeyList/Add/", params, new ApiClient.ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                callback.onSuccess(baseModel);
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
