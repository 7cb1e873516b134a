package com.welterex.work.customer2;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

/**
 * View for a one-shot submit with loading and toast feedback; onSubmitted follows a success.
 */
public interface SimpleActionView extends LoadingView, ToastView {
    void onSubmitted();
}
