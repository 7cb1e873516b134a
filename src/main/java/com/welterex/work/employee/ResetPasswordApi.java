package com.welterex.work.employee;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;

/**
 * Declares a password reset for one account, answered with a BaseModel of String.
 */
public interface ResetPasswordApi {
    void resetPassword(String account, ObjectCallback<BaseModel<String>> callback);
}
