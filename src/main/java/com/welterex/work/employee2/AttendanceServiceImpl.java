/*
 * Passes the caller's parameter map unchanged to the attendance endpoint through the ApiClient
 * singleton. It relays the result list, error message, no-network signal or unauthorized message
 * to the ObjectCallback, and onError reaches the caller as onFailure.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.AttendanceRecordListModel;
import com.welterex.work.manager.ApiClient;

import java.util.List;
import java.util.Map;

public class AttendanceServiceImpl implements AttendanceService {
    @Override
    public void listAttendance(Map<String, Object> requestParams, final ObjectCallback<List<AttendanceRecordListModel>> callback) {
        ApiClient.getInstance().request("api/Employee/AttendData/Info/", requestParams, new ApiClient.RequestCallback<List<AttendanceRecordListModel>>() {
            @Override
            public void onSuccess(List<AttendanceRecordListModel> response) {
                // The list is handed over as received; no empty or null check is made here.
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
