/*
 * Declares one call that submits a follow-up record as a parameter map and answers with
 * BaseModel<String>.
 */
package com.welterex.work.customer;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

public interface FollowUpApi {
    void insertFollowUp(Map<String, Object> params, ObjectCallback<BaseModel<String>> callback);
}
