/*
 * Implements ApprovalService by issuing each request through the ApiClient singleton and
 * forwarding its outcome. The list and tool calls answer through ParamsResultCallback or
 * ResultCallback together with the caller's code. The detail lookup answers through ObjectCallback
 * without a code. In every method, the unauthorized outcome passes on only its message.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.base.ParamsResultCallback;
import com.welterex.work.base.ResultCallback;
import com.welterex.work.data.model.ApprovalDetailModel;
import com.welterex.work.data.model.ApprovalListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class ApprovalServiceImpl implements ApprovalService {
    @Override
    public void listMyApproval(Map<String, Object> params, final int code, final ParamsResultCallback callback) {
        // IsMobile is added to the caller's map itself, so the map must be mutable and still holds
        // the entry afterwards. Unlike ApplyServiceImpl.listApply, no MyApproval entry is set and
        // no cancel runs first.
        params.put("IsMobile", true);
        ApiClient.getInstance().request("api/Oa/Approval/MyList/", params, new ApiClient.RequestCallback<ApprovalListModel>() {
            @Override
            public void onSuccess(ApprovalListModel kiBaseResponse) {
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
    public void runApprovalTool(Map<String, Object> params, final String action, final int code, final ResultCallback callback) {
        // action is not put into params; it is only captured for the success reply, so the request
        // carries only what the caller placed in params.
        ApiClient.getInstance().request("api/Oa/Approval/Tool/", params, new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> kiBaseResponse) {
                // The fourth argument is always null here, and the failure and no-network replies
                // carry code but not action.
                callback.onSuccess(kiBaseResponse, code, action, null);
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
    public void getApprovalDetail(String uuid, final ObjectCallback<ApprovalDetailModel> callback) {
        Map<String,Object> requestParams = new HashMap<>();
        // The uuid argument is sent under the key approval_id.
        requestParams.put("approval_id", uuid);
        ApiClient.getInstance().request("api/Oa/Approval/Info/", requestParams, new ApiClient.RequestCallback<ApprovalDetailModel>() {
            @Override
            public void onSuccess(ApprovalDetailModel model) {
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
