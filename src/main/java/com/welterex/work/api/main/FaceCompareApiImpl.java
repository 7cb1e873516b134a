/*
 * Runs a face comparison by uploading a single file with the caller's map through the shared
 * ApiClient's upload method and relaying each outcome to the callback.
 */
package com.welterex.work.api.main;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.io.File;
import java.util.Map;

public class FaceCompareApiImpl implements FaceCompareApi {
    @Override
    public void faceCompare(Map<String, Object> params, File file, ObjectCallback<BaseModel<String>> callback) {
        ApiClient.getInstance().upload("api/Employee/Employee/FaceCompare/", params, file, new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onError(String t) {
                // The client's onError is delivered to the caller as onFailure.
                callback.onFailure(t);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(BaseModel<String> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onUnauthorized(String errorMsg) {
                callback.onUnauthorized(errorMsg);
            }
        });
    }
}
