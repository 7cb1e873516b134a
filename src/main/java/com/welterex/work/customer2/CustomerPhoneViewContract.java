/*
 * Same members as CustomerPhoneView; the customer post presenter reports to it.
 */
package com.welterex.work.customer2;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface CustomerPhoneViewContract extends LoadingView, ToastView {
    void onSubmitted();
}
