/*
 * Resets the password of one account by sending the account to ApiClient and passing the result to
 * the caller's callback.
 */
package com.welterex.work.employee;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordApiImpl implements ResetPasswordApi {
    @Override
    public void resetPassword(String account, ObjectCallback<BaseModel<String>> callback) {
        Map<String, Object> map = new HashMap<>();
        // The account is the only parameter and is sent as given, with no trimming and no check
        // for null or empty.
        map.put("account", account);
        // Every outcome is forwarded one to one. A failure reaches the caller only through
        // onError, onNoNetwork or onUnauthorized.
        ApiClient.getInstance().request("api/Employee/Employee/ResetPassword", map, new ApiClient.ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                callback.onSuccess(stringBaseModel);
            }

            @Override
            public void onError(String msg) {
                // ApiClient's onError reaches the caller as onFailure, with the message text
                // unchanged.
                callback.onFailure(msg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String code) {
                callback.onUnauthorized(code);
            }
        });
    }
}
