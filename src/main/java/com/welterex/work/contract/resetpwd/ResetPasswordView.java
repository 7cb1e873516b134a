/*
 * View contract for the password reset that combines a loading indicator with toast feedback.
 */
package com.welterex.work.contract.resetpwd;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface ResetPasswordView extends LoadingView, ToastView {

}
