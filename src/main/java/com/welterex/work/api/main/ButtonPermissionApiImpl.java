/*
 * Fetches the button permission list by sending an empty parameter map to the shared ApiClient and
 * passing each outcome of the request back to the caller's callback.
 */
package com.welterex.work.api.main;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.ButtonPermissionModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ButtonPermissionApiImpl implements ButtonPermissionApi{
    @Override
    public void getButtonPermissionList(final ObjectCallback<List<ButtonPermissionModel>> callback) {
        // Empty but not null: the request takes no caller input, and the client still receives a
        // map.
        Map<String, Object> params = new HashMap<>();
        ApiClient.getInstance().request("api/Permission/Menu/GetButtonPermissionList/", params, new ApiClient.RequestCallback<List<ButtonPermissionModel>>() {
            @Override
            public void onSuccess(List<ButtonPermissionModel> response) {
                // The list reaches the caller as received; onError is forwarded as onFailure.
                callback.onSuccess(response);
            }

            @Override
            public void onError(String t) {
                callback.onFailure(t);
            }

            // Unauthorized and no-network outcomes keep their own callback methods, so the caller
            // can tell them apart from an ordinary failure.
            @Override
            public void onUnauthorized(String errorMsg) {
                callback.onUnauthorized(errorMsg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }
        });
    }
}
