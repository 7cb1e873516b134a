/*
 * Implements ApplyService by sending each call through the shared ApiClient instance and relaying
 * its four outcomes to the caller's ObjectCallback. In each method, the anonymous RequestCallback
 * maps onSuccess, onError, onNoNetwork and onUnauthorized one to one, and onError reaches the
 * caller as onFailure. No state is kept between calls.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.ApplyListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class ApplyServiceImpl implements ApplyService {
    @Override
    public void listApply(Map<String, Object> requestParams, final ObjectCallback<ApplyListModel> callback) {
        // cancel is given the same path as the request below, so every repeated list call passes
        // through it before a new request is issued.
        ApiClient.getInstance().cancel("api/Oa/Approval/List/");
        // These two entries are written into the caller's own map, so the map must be mutable (an
        // unmodifiable map throws UnsupportedOperationException) and it still holds IsMobile and
        // MyApproval after the call.
        requestParams.put("IsMobile", true);
        requestParams.put("MyApproval", 1);
        ApiClient.getInstance().request("api/Oa/Approval/List/", requestParams, new ApiClient.RequestCallback<ApplyListModel>() {
            @Override
            public void onSuccess(ApplyListModel model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onFailure(errorMsg);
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

    @Override
    public void deleteApply(String id, final ObjectCallback<BaseModel<String>> callback) {
        // A fresh map is built here, so id is the only parameter sent.
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("id", id);
        ApiClient.getInstance().request("api/Oa/Approval/Delete/", requestParams, new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onFailure(errorMsg);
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
