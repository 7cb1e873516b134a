/*
 * Declares two customer calls that report through ParamsResultCallback with a request tag; only
 * getCustomerInfo also takes a lifecycle transformer.
 */
package com.welterex.work.customer;

import com.welterex.work.base.ParamsResultCallback;
import com.trello.rxlifecycle2.LifecycleTransformer;

public interface CustomerInfoApi {
    void getCustomerInfo(LifecycleTransformer<String> lifecycle, String id, int tag, ParamsResultCallback callback);

    void insertLookRecord(String id, int tag, ParamsResultCallback callback);
}
