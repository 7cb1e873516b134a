/*
 * Implements EmployeeConfigService with two independent ApiClient requests. The read sends no
 * parameters and yields an EmpConfigModel; the save sends the caller's map and yields a BaseModel.
 * Each anonymous callback forwards the success, error (as onFailure), no-network and unauthorized
 * results one to one, and nothing is cached between the two.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.EmpConfigModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class EmployeeConfigServiceImpl implements EmployeeConfigService {
    @Override
    public void getEmpConfig(final ObjectCallback<EmpConfigModel> callback) {
        // The read sends an empty map, so nothing in this request names which employee is meant.
        Map<String, Object> requestParams = new HashMap<>();
        ApiClient.getInstance().request("api/Employee/Employee/GetEmpConfig", requestParams, new ApiClient.RequestCallback<EmpConfigModel>() {
            @Override
            public void onSuccess(EmpConfigModel model) {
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
    public void saveEmpConfig(Map<String, Object> requestParams, final ObjectCallback<BaseModel<String>> callback) {
        // requestParams is passed through as given, so the caller alone decides which fields are
        // saved. Unlike most others here, these two paths have no trailing slash.
        ApiClient.getInstance().request("api/Employee/Employee/SaveEmpConfigMobile", requestParams, new ApiClient.RequestCallback<BaseModel<String>>() {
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
