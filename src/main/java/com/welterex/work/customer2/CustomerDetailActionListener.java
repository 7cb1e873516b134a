/*
 * Loads a customer's detail tied to a lifecycle, looks up the phone number, and exposes search
 * parameters built from the detail.
 */
package com.welterex.work.customer2;

import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

public interface CustomerDetailActionListener {
    void loadCustomerDetail(LifecycleTransformer<String> lifecycle, String code);
    void loadCustomerPhone(String code);
    Map<String, Object> getParams();
}
