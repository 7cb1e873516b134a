/*
 * Fetches a tree list through ApiClient.get rather than post. It sends two fixed parameters and
 * delivers the parsed List of TreeModel to the caller's ObjectCallback, with onError surfacing as
 * onFailure.
 */
package com.welterex.work.platform;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.TreeModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobTreeApiImpl implements JobTreeApi {
    @Override
    public void getJobTreeList(final ObjectCallback<List<TreeModel>> callback) {
        // The caller passes no parameters. Both query values are fixed here under the keys type
        // and compcode, so every call sends the same request.
        Map<String,Object> pars = new HashMap<>();
        pars.put("type","dutytreetxt");
        pars.put("compcode","acmehome");
        // This is the only method shown that uses ApiClient.get, and it targets an ashx handler
        // path instead of an api route.
        ApiClient.getInstance().get("ashx/ReadTxtFile.ashx", pars, new ApiClient.RequestCallback<List<TreeModel>>() {
            @Override
            public void onUnauthorized(String msg) {
                callback.onUnauthorized(msg);
            }

            @Override
            public void onSuccess(List<TreeModel> data) {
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
