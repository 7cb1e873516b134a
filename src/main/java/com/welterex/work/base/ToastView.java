/*
 * Short success and error messages from string resources or text, plus a general error display.
 */
package com.welterex.work.base;

import android.support.annotation.StringRes;

public interface ToastView {
    void showSuccessToast(@StringRes int stringId);
    void showErrorToast(@StringRes int stringId);
    void showErrorToast(String error);
    void showError(String code);
    void showSuccessToast(String message);
}
