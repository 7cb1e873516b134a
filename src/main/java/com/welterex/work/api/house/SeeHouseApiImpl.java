/*
 * Implements SeeHouseApi with two requests over the ApiClient singleton: an insert built from the
 * caller's map, and an upload of one file's content. The class holds no fields and passes no
 * LifecycleTransformer, so both requests use the ApiClient overloads without one.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.UpLoadModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method forwards all four ApiClient outcomes, mapping onError to onFailure.
 */
public class SeeHouseApiImpl implements SeeHouseApi {


    @Override
    public void insertSeeHouse(Map<String, Object> params, ObjectCallback<BaseModel<String>> callback) {
        // params is forwarded unchanged, and the BaseModel<String> reply is passed on whole.
        ApiClient.getInstance().post("api/kehu/SeeHouse/Insert/", params, new ApiClient.ObjectCallback<BaseModel<String>>() {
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

    @Override
    public void uploadSeeHouseFile(String fileBase64, byte[] fileByte, ObjectCallback<BaseModel<UpLoadModel>> callback) {

        // Uses ApiClient.uploadFile rather than post, with an empty map for extra fields.
        // fileBase64 and fileByte are handed on as given, with no null or empty check here.
        ApiClient.getInstance().uploadFile("api/kehu/SeeHouse/Upload/", new HashMap<String, Object>(), fileBase64, fileByte, new ApiClient.ObjectCallback<BaseModel<UpLoadModel>>() {
            @Override
            public void onSuccess(BaseModel<UpLoadModel> baseModel) {
                // The reply arrives already parsed as BaseModel<UpLoadModel>, so the caller gets a
                // typed upload result.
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
