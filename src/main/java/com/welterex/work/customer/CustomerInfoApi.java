package com.welterex.work.customer;

import com.welterex.work.base.ParamsResultCallback;
import com.trello.rxlifecycle2.a_2;

public interface CustomerInfoApi {
    /**
     * The tag is returned with every outcome except onUnauthorized.
     */
    void getCustomerInfo(a_2<String> lifecycle, String id, int tag, ParamsResultCallback callback);

    void insertLookRecord(String id, int tag, ParamsResultCallback callback);
}
