/*
 * Display contract for the switch: loading, toasts, the read state via showStatus, and showAll.
 */
package com.welterex.work.management;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface ToggleView extends LoadingView, ToastView {

    void showAll();

    void showStatus(boolean enable);

}
