/*
 * Implements ContractApi over the shared ApiClient singleton. Each call builds a new parameter map
 * from its arguments, posts it to a fixed path, and relays the outcome to the caller's
 * ObjectCallback. The class has no fields, so the two calls don't depend on each other and can be
 * made in any order.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method posts its arguments as form fields and forwards every ApiClient outcome to the
 * caller's callback unchanged, with onError reported as onFailure.
 */
public class ContractApiImpl implements ContractApi {

    @Override
    public void submitApproval(String houseCode, ObjectCallback<BaseModel<String>> callback) {
        // Each call gets its own map, so fields from one request never end up in another.
        Map<String, Object> params = new HashMap<>();
        params.put("houseCode", houseCode);
        // The caller's callback is captured by this anonymous ApiClient.ObjectCallback and is only
        // invoked later, when ApiClient reports an outcome.
        ApiClient.getInstance().post("api/Contract/Bargain/SubmitApprovel/", params, new ApiClient.ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                callback.onSuccess(baseModel);
            }

            @Override
            public void onError(String message) {
                callback.onFailure(message);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String what) {
                // The argument is passed through unchanged, so the caller sees the same value
                // ApiClient reported.
                callback.onUnauthorized(what);
            }
        });
    }

    @Override
    public void approveBargain(String houseCode, String status, String remark, ObjectCallback<BaseModel<String>> callback) {
        // Like submitApproval, this builds a new map per call rather than reusing one.
        Map<String, Object> params = new HashMap<>();
        params.put("houseCode", houseCode);
        // status and remark are sent as given. A null is stored in the map as-is, because HashMap
        // accepts null values.
        params.put("status", status);
        params.put("remark", remark);
        // The reply is read as BaseModel<String>, the same type submitApproval uses, so one
        // callback type can serve both calls.
        ApiClient.getInstance().post("api/Contract/Bargain/ApprovalBargain/", params, new ApiClient.ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                callback.onSuccess(baseModel);
            }

            @Override
            public void onError(String message) {
                callback.onFailure(message);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String what) {
                callback.onUnauthorized(what);
            }
        });
    }
}
