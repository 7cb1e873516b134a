/*
 * View for the password form: a separate error display for each of the three fields, a success
 * hook, loading and toasts.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface ChangePasswordView extends LoadingView, ToastView {

    void showOldPasswordError(String error);

    void showNewPasswordError(String error);

    void showConfirmPasswordError(String error);

    void onPasswordChanged();

}
