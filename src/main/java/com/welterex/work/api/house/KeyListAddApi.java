/*
 * Declares one addKey call that sends the caller's map and reports a BaseModel<String> reply
 * through an ObjectCallback.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

public interface KeyListAddApi {

    void addKey(Map<String, Object> params, ObjectCallback<BaseModel<String>> callback);
}
