/*
 * Customer detail screen that can also show a looked-up phone number.
 */
package com.welterex.work.customer2;

import com.welterex.work.base.DetailView;
import com.welterex.work.base.ToastView;

public interface CustomerDetailView<T> extends ToastView, DetailView<T> {
    void showPhone(String phone);
}
