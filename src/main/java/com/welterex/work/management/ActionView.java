/*
 * View for a reply action: loading, toasts and a hook called after success.
 */
package com.welterex.work.management;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface ActionView extends LoadingView,ToastView {
    void onActionSuccess();
}
