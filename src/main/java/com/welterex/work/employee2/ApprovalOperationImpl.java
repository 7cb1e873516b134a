/*
 * Implements ApprovalOperation over the shared ApiClient and relays each outcome to a
 * ParamsResultCallback. The caller's int code is captured and passed back with the success,
 * failure and no-network results, so one callback can serve several requests. The unauthorized
 * result carries only the message, not the code.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ParamsResultCallback;
import com.welterex.work.data.model.ApplyFixedModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class ApprovalOperationImpl implements ApprovalOperation{
    @Override
    public void editApproval(Map<String, Object> params, final int code, final ParamsResultCallback callback) {
        // params goes to the edit endpoint exactly as given; nothing is added to it or copied from
        // it.
        ApiClient.getInstance().request("api/Oa/Approval/Edit/", params, new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> kiBaseResponse) {
                // The whole BaseModel is handed over together with code; its content is not
                // inspected here.
                callback.onSuccess(kiBaseResponse, code);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onFailure(errorMsg, code);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork(code);
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }
        });
    }

    @Override
    public void loadFixedApproval(String bill_type, final int code, final ParamsResultCallback callback) {
        Map<String,Object> requestParams = new HashMap<>();
        // bill_type is the single parameter; a null value is still put, since HashMap accepts null
        // values.
        requestParams.put("bill_type", bill_type);
        ApiClient.getInstance().request("api/Oa/Approval/Fixed/", requestParams, new ApiClient.RequestCallback<ApplyFixedModel>(){
            @Override
            public void onSuccess(ApplyFixedModel model) {
                callback.onSuccess(model,code);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onFailure(errorMsg,code);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork(code);
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }
        });
    }
}
