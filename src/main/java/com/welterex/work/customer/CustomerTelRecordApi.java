/*
 * Declares one telephone record query that takes a lifecycle transformer and a parameter map and
 * answers with a CustomerTelRecordModel.
 */
package com.welterex.work.customer;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.CustomerTelRecordModel;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

public interface CustomerTelRecordApi {
    void getCustomerTelRecords(LifecycleTransformer<String> lifecycle, Map<String, Object> params, ObjectCallback<CustomerTelRecordModel> callback);
}
