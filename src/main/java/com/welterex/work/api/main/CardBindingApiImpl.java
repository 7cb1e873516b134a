/*
 * Binds a card by passing the caller's map and file list to the file-taking request overload of
 * the shared ApiClient, then relays each of its outcomes to the caller's callback.
 */
package com.welterex.work.api.main;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.io.File;
import java.util.List;
import java.util.Map;

public class CardBindingApiImpl implements CardBindingApi {
    @Override
    public void bindCard(Map<String, Object> params, List<File> files, final ObjectCallback<BaseModel<String>> callback) {
        // This uses request with a file list, not upload with one file as the face comparison
        // does; neither the map nor the list is checked or copied here.
        ApiClient.getInstance().request("api/Employee/Employee/MyCardBinding", params, files, new ApiClient.RequestCallback<BaseModel<String>>() {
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
