/*
 * Submit screen with loading, toasts and a hook after a successful submit.
 */
package com.welterex.work.customer2;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface CustomerPhoneView extends LoadingView, ToastView {
    void onSubmitted();
}
