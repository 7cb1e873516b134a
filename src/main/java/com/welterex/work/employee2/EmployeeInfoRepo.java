/*
 * Posts to the employee MyInfo endpoint through the shared ApiClient instance and hands a
 * MyInfoModel to the caller's ObjectCallback. getMyInfo returns void, so the callback is the only
 * way the caller learns how the request ended.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.MyInfoModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;

/**
 * Implements MyInfoService by relaying each ApiClient outcome to the caller's callback. Only
 * onError changes name, becoming onFailure.
 */
public class EmployeeInfoRepo implements MyInfoService {


    @Override
    public void getMyInfo(final ObjectCallback<MyInfoModel> callback) {
        // The caller supplies nothing, so an empty raw HashMap is sent as the parameter map. The
        // callback is declared final so this anonymous RequestCallback can capture it.
        ApiClient.getInstance().post("api/Employee/Employee/MyInfo/", new HashMap(), new ApiClient.RequestCallback<MyInfoModel>() {
            @Override
            public void onUnauthorized(String msg) {
                callback.onUnauthorized(msg);
            }

            @Override
            public void onSuccess(MyInfoModel data) {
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
