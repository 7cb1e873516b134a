/*
 * Form screen with loading, toasts and a hook for a successful submit.
 */
package com.welterex.work.customer2;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface CustomerParamsView extends LoadingView, ToastView {
    void onSubmitted();
}
