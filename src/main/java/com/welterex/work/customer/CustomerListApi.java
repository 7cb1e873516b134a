/*
 * Declares one customer list query that takes a parameter map and a CustomerListModel callback.
 */
package com.welterex.work.customer;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.CustomerListModel;

import java.util.Map;

public interface CustomerListApi {
    void getCustomerList(Map<String, Object> map, ObjectCallback<CustomerListModel> callback);
}
