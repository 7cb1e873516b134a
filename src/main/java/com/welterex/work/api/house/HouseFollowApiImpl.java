/*
 * Implements FileUploadApi with two ApiClient requests: one posts the caller's map to the
 * follow-up Add path, and the other uploads one file. Each result goes to the caller's
 * ObjectCallback, with ApiClient's onError reported as onFailure. The class holds no state.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class HouseFollowApiImpl implements FileUploadApi {


    @Override
    public void postForm(Map<String, Object> params, ObjectCallback<BaseModel> callback) {
        // params is forwarded unchanged, and the reply is read as an untyped BaseModel.
        ApiClient.getInstance().post("api/House/HouseFollow/Add/", params, new ApiClient.ObjectCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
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
    public void uploadFile(File file, ObjectCallback<String> callback) {
        // No extra fields are sent with the file. StringCallback delivers the reply as a raw
        // string rather than a parsed model.
        ApiClient.getInstance().upload("api/House/House/UploadFile/", new HashMap<String, Object>(), file, new ApiClient.StringCallback() {
            @Override
            public void onSuccess(String o) {
                // Success goes through deliverSuccess, which only hands the string on; nothing is
                // parsed or checked in between.
                deliverSuccess(o);
            }

            @Override
            public void onError(String message) {
                callback.onFailure(message);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            // This is a plain helper, not an override, and onSuccess is its only caller.
            public void deliverSuccess(String s) {
                callback.onSuccess(s);
            }

            @Override
            public void onUnauthorized(String what) {
                callback.onUnauthorized(what);
            }
        });
    }
}
