/*
 * Declares a single call that takes a parameter map and answers through an ObjectCallback of
 * BaseModel<String>.
 */
package com.welterex.work.customer;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

public interface ConfirmMoneyRecordApi {
    void insertConfirmMoneyRecord(Map<String, Object> params, ObjectCallback<BaseModel<String>> callback);
}
