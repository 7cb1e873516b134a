/*
 * Implements InfoBindingApi by sending requests to one endpoint through the ApiClient singleton
 * and forwarding each outcome to the caller's ObjectCallback. checkInfoBinding posts with type set
 * to check. saveInfoBinding sends with type set to add and chooses between a file upload and a
 * plain post. An onError message from ApiClient reaches the caller as onFailure.
 */
package com.welterex.work.data.model;

import com.welterex.work.api.main.InfoBindingApi;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MainInfoBindingInteractorImpl implements InfoBindingApi {

    @Override
    public void checkInfoBinding(ObjectCallback<MainInfoBindingModel> callback) {

        // A fresh map for each call, holding only the type key.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("type", "check");

        // Every event is passed to the caller unchanged, including onNoNetwork and onUnauthorized,
        // and nothing is added or dropped.
        ApiClient.getInstance().post("api/Employee/Employee/MyInfoBinding", parameters, new ApiClient.RequestCallback<MainInfoBindingModel>() {
            @Override
            public void onError(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(MainInfoBindingModel model) {
                callback.onSuccess(model);
            }

            @Override
            public void onUnauthorized(String code) {
                callback.onUnauthorized(code);
            }
        });
    }

    @Override
    public void saveInfoBinding(Map<String, Object> parameters, File file, ObjectCallback<BaseModel<String>> callback) {

        // Writes into the caller's map, so after the call that map holds type=add and any type
        // value the caller had set is replaced.
        parameters.put("type", "add");

        // One callback object serves both branches below, so upload and post report to the caller
        // in the same way.
        ApiClient.RequestCallback requestCallback = new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onError(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(BaseModel<String> model) {
                callback.onSuccess(model);
            }

            @Override
            public void onUnauthorized(String code) {
                callback.onUnauthorized(code);
            }
        };

        // With a null file the same parameters go through post instead, so the save is still sent
        // without an attachment.
        if (file != null) {
            ApiClient.getInstance().upload("api/Employee/Employee/MyInfoBinding", parameters, file, requestCallback);
        } else {
            ApiClient.getInstance().post("api/Employee/Employee/MyInfoBinding", parameters, requestCallback);
        }
    }

}
