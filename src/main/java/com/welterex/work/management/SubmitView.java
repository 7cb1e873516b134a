/*
 * View for submission: loading, toasts and a hook called after success.
 */
package com.welterex.work.management;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface SubmitView extends LoadingView,ToastView{
    void onSubmitSuccess();
}
