/*
 * Implements PasswordService with two ApiClient requests, each returning a BaseModel of String.
 * modifyPassword takes the account from LoginStore, while resetPassword takes it from its
 * arguments and calls a root path. Both relay every outcome to the ObjectCallback, with onError
 * arriving as onFailure.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;
import com.welterex.work.manager.LoginStore;

import java.util.HashMap;
import java.util.Map;

public class PasswordServiceImpl implements PasswordService {
    @Override
    public void modifyPassword(String oldPwd, String newPwd, final ObjectCallback<BaseModel<String>> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        // LoginStore.getAccount() is read at call time, so whatever account LoginStore holds at
        // that moment is the one sent with the two passwords.
        requestParams.put("account", LoginStore.getAccount());
        requestParams.put("oldPwd", oldPwd);
        // The passwords go into the map exactly as passed; no length or equality check is made
        // here.
        requestParams.put("newPwd", newPwd);
        ApiClient.getInstance().request("api/systems/Employee/ModifyPwd", requestParams, new ApiClient.RequestCallback<BaseModel<String>>() {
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
    public void resetPassword(String account, String idCard, final ObjectCallback<BaseModel<String>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("account",account);
        params.put("id_card",idCard);
        // compcode is a fixed literal, sent unchanged on every reset request, while account and
        // id_card come from the arguments.
        params.put("compcode", "examplecorp");
        // Unlike every other call in these services, the path starts at the root. The reset is
        // identified by the account and id_card passed
        // in, not by a stored login.
        ApiClient.getInstance().request("/Ashx/FindPwd.ashx", params, new ApiClient.RequestCallback<BaseModel<String>>() {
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
}
