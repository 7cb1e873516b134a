/*
 * Declares adding a sign record and listing sign records, each from a caller-built parameter map
 * and answered through an ObjectCallback.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.SignListModel;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

public interface SignService {
    void addSign(Map<String, Object> requestParams, ObjectCallback<BaseModel<String>> callback);

    void listSign(Map<String, Object> requestParams, ObjectCallback<SignListModel> callback);
}
