/*
 * Implements SignService with two ApiClient requests under the EmployeeSign path, each passing the
 * caller's map through untouched. The add call returns a BaseModel of String and the list call
 * returns a SignListModel. Both forward the success, error (as onFailure), no-network and
 * unauthorized outcomes one to one, and they share no state.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.SignListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.util.Map;

public class SignServiceImpl implements SignService{
    @Override
    public void addSign(Map<String, Object> requestParams, final ObjectCallback<BaseModel<String>> callback) {
        // Every field of the new record comes from requestParams; nothing is added here, so a key
        // the caller leaves out is also missing from the request.
        ApiClient.getInstance().request("api/Employee/EmployeeSign/Add", requestParams, new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> response) {
                callback.onSuccess(response);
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
    public void listSign(Map<String, Object> requestParams, final ObjectCallback<SignListModel> callback) {
        // The list call likewise adds nothing, so its filters must be in the map passed in.
        ApiClient.getInstance().request("api/Employee/EmployeeSign/List", requestParams, new ApiClient.RequestCallback<SignListModel>() {
            @Override
            public void onSuccess(SignListModel model) {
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
