/*
 * Passes the caller's map unchanged to ApiClient on one fixed path and relays each outcome,
 * reporting ApiClient's onError as onFailure.
 */
package com.welterex.work.balance;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.EmployeeWagesListModel;
import com.welterex.work.manager.ApiClient;

import java.util.Map;

public class WagesListApiImpl implements WagesListApi {
    @Override
    public void getWagesList(Map<String, Object> map, ObjectCallback<EmployeeWagesListModel> callback) {
        // No parameters are added or checked here; all filter and paging values come from the
        // caller's map.
        ApiClient.getInstance().request("/data/TBalanceModule/employee_wages_sum", map, new ApiClient.ObjectCallback<EmployeeWagesListModel>() {
            @Override
            public void onSuccess(EmployeeWagesListModel employeeWagesListModel) {
                callback.onSuccess(employeeWagesListModel);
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
