/*
 * Declares an edit call and a fixed-approval load call, whose callbacks get back the caller's
 * integer code so replies can be told apart.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ParamsResultCallback;

import java.util.Map;

public interface ApprovalOperation {
    public void editApproval(Map<String, Object> params, int code, final ParamsResultCallback callback);

    public void loadFixedApproval(String bill_type, int code, final ParamsResultCallback callback);
}
