/*
 * Declares one follow-up list query that takes a lifecycle transformer and a parameter map and
 * answers with a CustomerKeepUpModel.
 */
package com.welterex.work.customer;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.CustomerKeepUpModel;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

public interface CustomerKeepUpApi {
    void getFollowUpList(LifecycleTransformer<String> lifecycle, Map<String, Object> params, ObjectCallback<CustomerKeepUpModel> callback);
}
