/*
 * Sends force-share requests through the shared ApiClient. Two methods post parameter maps to
 * switch endpoints, and addShare goes through ApiClient.upload, which also receives a File. The
 * methods share no state, and each call's result reaches the caller only through the
 * ObjectCallback it was given.
 */
package com.welterex.work.platform;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.io.File;
import java.util.Map;

/**
 * Relays each ApiClient outcome to the callback. onError is delivered as onFailure, the rest keep
 * their names.
 */
public class ForceShareApiImpl implements ForceShareApi {
    @Override
    public void setShareSwitch(Map<String, Object> par, final ObjectCallback<BaseModel<String>> callback) {
        // Posts par unchanged to the ShareSwitch endpoint. The response is read as a BaseModel of
        // String, so the caller inspects the wrapped value to learn the outcome.
        ApiClient.getInstance().post("api/Systems/WeiXinForceShare/ShareSwitch", par, new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onUnauthorized(String msg) {
                callback.onUnauthorized(msg);
            }

            @Override
            public void onSuccess(BaseModel<String> data) {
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

    @Override
    public void addShare(Map<String, Object> par, File file, final ObjectCallback<BaseModel<String>> callback) {
        // This is the only call in the class that uses upload instead of post. Both par and file
        // are handed to ApiClient together, and what happens with a null or missing file is
        // decided inside ApiClient.upload.
        ApiClient.getInstance().upload("api/Systems/WeiXinForceShare/AddShare", par, file, new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onUnauthorized(String msg) {
                callback.onUnauthorized(msg);
            }

            @Override
            public void onSuccess(BaseModel<String> data) {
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

    @Override
    public void getShareSwitch(Map<String, Object> par, final ObjectCallback<BaseModel<String>> callback) {
        // Reads the switch from the GetShareSwitch endpoint with the same parameter and result
        // types as setShareSwitch. The two calls differ only in the path they post to.
        ApiClient.getInstance().post("api/Systems/WeiXinForceShare/GetShareSwitch", par, new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onUnauthorized(String msg) {
                callback.onUnauthorized(msg);
            }

            @Override
            public void onSuccess(BaseModel<String> data) {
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
