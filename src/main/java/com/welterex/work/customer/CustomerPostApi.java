/*
 * Declares one call that submits a customer parameter map and answers with BaseModel<String>.
 */
package com.welterex.work.customer;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

public interface CustomerPostApi {
    void postCustomer(Map<String, Object> map, ObjectCallback<BaseModel<String>> callback);
}
