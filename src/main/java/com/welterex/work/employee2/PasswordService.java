/*
 * Declares changing a password from old and new values, and resetting one from an account and
 * idCard.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;

public interface PasswordService {
    void modifyPassword(String oldPwd, String newPwd, ObjectCallback<BaseModel<String>> callback);

    void resetPassword(String account, String idCard, ObjectCallback<BaseModel<String>> callback);
}
