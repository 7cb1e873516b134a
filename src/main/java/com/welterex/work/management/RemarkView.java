/*
 * Display contract for a save request: loading, toasts and the updated remark.
 */
package com.welterex.work.management;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface RemarkView extends LoadingView, ToastView {

    void showRemarkUpdated(String id, String remarks);

}
