/*
 * Declares two asynchronous calls on applications: list them from a parameter map, or delete one
 * by id, each answering through ObjectCallback.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.ApplyListModel;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

public interface ApplyService {
    void listApply(Map<String, Object> requestParams, ObjectCallback<ApplyListModel> callback);

    void deleteApply(String id, ObjectCallback<BaseModel<String>> callback);
}
