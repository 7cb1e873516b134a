/*
 * Implements OrgTreeApi by sending the caller's params to the Organise ReadOrgTxt path through the
 * shared ApiClient. Each of the four outcomes is passed on to the callback, with onError reported
 * as onFailure.
 */
package com.welterex.work.platform;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.TreeModel;
import com.welterex.work.manager.ApiClient;

import java.util.List;
import java.util.Map;

public class OrgTreeApiImpl implements OrgTreeApi {
    @Override
    public void loadOrgTree(Map<String, Object> params, final ObjectCallback<List<TreeModel>> callback) {
        ApiClient.getInstance().request("api/Permission/Organise/ReadOrgTxt", params, new ApiClient
                .RequestCallback<List<TreeModel>>() {
            @Override
            public void onError(String errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(List<TreeModel> obj) {
                // The list reaches the caller as ApiClient produced it; no sorting, nesting or
                // filtering happens here.
                callback.onSuccess(obj);
            }

            @Override
            public void onUnauthorized(String errorInfo) {
                callback.onUnauthorized(errorInfo);
            }
        });
    }
}
