/*
 * Requests the MyCountInfo0 endpoint with no parameters through the ApiClient singleton. Each of
 * its four outcomes is forwarded to the caller's ObjectCallback, with onError turned into
 * onFailure.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.DepartmentMouthModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class DepartmentMonthServiceImpl implements DepartmentMonthService {
    @Override
    public void getDepartmentMouthDat(final ObjectCallback<DepartmentMouthModel> callback) {
        // The map is empty but still passed, since request takes a parameter map in every call in
        // these services.
        Map<String, Object> requestParams = new HashMap<>();
        ApiClient.getInstance().request("api/Employee/Employee/MyCountInfo0/", requestParams, new ApiClient.RequestCallback<DepartmentMouthModel>() {
            @Override
            public void onSuccess(DepartmentMouthModel model) {
                // The model is forwarded untouched.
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
