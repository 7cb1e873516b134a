/*
 * Declares three approval calls: listing the user's approvals, running a named tool action, and
 * fetching one approval's detail by uuid. The first two take an int code that their callbacks
 * return.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.base.ParamsResultCallback;
import com.welterex.work.base.ResultCallback;
import com.welterex.work.data.model.ApprovalDetailModel;

import java.util.Map;

public interface ApprovalService {
    void listMyApproval(Map<String, Object> requestParams, int code, final ParamsResultCallback callback);

    void runApprovalTool(Map<String, Object> requestParams, String action, int code, final ResultCallback callback);

    void getApprovalDetail(String uuid, final ObjectCallback<ApprovalDetailModel> callback);
}
