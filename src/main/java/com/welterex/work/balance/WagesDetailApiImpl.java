/*
 * Fetches wage details for an id in two forms through ApiClient. The detail call goes through post
 * with a transformer that the caller supplies on each call, binding that request to the caller's
 * lifecycle. The project detail call goes through request without a transformer and yields a list.
 * Both build a fresh map and relay ApiClient's four outcomes to the caller's callback unchanged.
 */
package com.welterex.work.balance;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.EmployeeWagesDetailModel;
import com.welterex.work.data.model.EmployeeWagesProjectDetailModel;
import com.welterex.work.manager.ApiClient;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WagesDetailApiImpl implements WagesDetailApi {
    @Override
    public void getWagesDetail(LifecycleTransformer<String> lifecycleProvider, String id, ObjectCallback<EmployeeWagesDetailModel> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The transformer is used for this call only and is never stored, so each call can bind to
        // a different lifecycle.
        ApiClient.getInstance().post(lifecycleProvider, "data/TBalanceModule/employee_wages_detail", map, new ApiClient.ObjectCallback<EmployeeWagesDetailModel>() {
            @Override
            public void onSuccess(EmployeeWagesDetailModel employeeWagesDetailModel) {
                callback.onSuccess(employeeWagesDetailModel);
            }

            @Override
            public void onError(String msg) {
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

    @Override
    public void getWagesProjectDetail(String id, String type, ObjectCallback<List<EmployeeWagesProjectDetailModel>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The type travels next to the id as a String, unchanged.
        map.put("type", type);

        ApiClient.getInstance().request("data/TBalanceModule/wages_project_detail", map, new ApiClient.ObjectCallback<List<EmployeeWagesProjectDetailModel>>() {
            @Override
            public void onSuccess(List<EmployeeWagesProjectDetailModel> list) {
                // The list is forwarded as received; this code neither filters nor replaces an
                // empty or null list.
                callback.onSuccess(list);
            }

            @Override
            public void onError(String msg) {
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
