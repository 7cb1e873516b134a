/*
 * Uploads files through the shared ApiClient to two different endpoints, each with an empty
 * parameter map. upload relays a parsed BaseModel, and uploadImage relays the raw response string.
 * Each error, no-network and unauthorized outcome goes to the matching callback method.
 */
package com.welterex.work.remote;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.UpLoadModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.io.File;
import java.util.HashMap;

public class FileUploaderImpl implements FileUploader {
    @Override
    public void upload(File file, final ObjectCallback<BaseModel<UpLoadModel>> callback) {
        // Left empty, so only the file itself is sent.
        HashMap<String, Object> params = new HashMap<>();
        // Each ApiClient outcome maps one-to-one onto the callback, with onError becoming
        // onFailure.
        ApiClient.getInstance().upload("api/kehu/SeeHouse/Upload/", params, file, new ApiClient.ObjectCallback<BaseModel<UpLoadModel>>() {

            @Override
            public void onError(String message) {
                callback.onFailure(message);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }

            @Override
            public void onSuccess(BaseModel<UpLoadModel> data) {
                callback.onSuccess(data);
            }
        });
    }

    @Override
    public void uploadImage(File file, final ObjectCallback<String> callback) {
        HashMap<String, Object> option = new HashMap<>();
        // StringCallback hands back the response unparsed, which is why this callback is typed to
        // String.
        ApiClient.getInstance().upload("api/Employee/Employee/EWMImageUpload/", option, file, new ApiClient.StringCallback() {
            public void onSuccess(String result) {
                callback.onSuccess(result);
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
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }
        });
    }

}
