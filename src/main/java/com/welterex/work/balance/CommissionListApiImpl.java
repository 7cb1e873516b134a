/*
 * Passes the caller's filter map unchanged to ApiClient on one fixed path and relays each outcome,
 * reporting ApiClient's onError as onFailure.
 */
package com.welterex.work.balance;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.EmployeeCommissionListModel;
import com.welterex.work.manager.ApiClient;

import java.util.Map;

public class CommissionListApiImpl implements CommissionListApi {
    @Override
    public void getCommissionList(Map<String, Object> map, ObjectCallback<EmployeeCommissionListModel> callback) {
        // The map is neither copied nor checked; whatever keys it holds reach ApiClient as they
        // are, and a later change to it by the caller is not guarded against.
        ApiClient.getInstance().request("/data/TBalanceModule/splited_detail_list", map, new ApiClient.ObjectCallback<EmployeeCommissionListModel>() {
            @Override
            public void onSuccess(EmployeeCommissionListModel employeeCommissionListModel) {
                callback.onSuccess(employeeCommissionListModel);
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
