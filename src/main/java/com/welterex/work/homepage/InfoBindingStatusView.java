/*
 * Display contract for the binding-status check: loading and toasts, plus three flags shown
 * together.
 */
package com.welterex.work.homepage;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

/**
 * The presenter derives the three flags from server values equal to 1.
 */
public interface InfoBindingStatusView extends LoadingView,ToastView {
    /**
     * 显示信息绑定状态
     */
    void showInfoBindingStatus(boolean isInfo, boolean isNetTel, boolean isCard);
}
