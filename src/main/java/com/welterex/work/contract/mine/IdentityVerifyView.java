/*
 * Loading and toast view with separate errors for the account and identity fields, and a success
 * call that carries the server message.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

/**
 * View To reset the password
 *
 * @see IdentityVerifyPresenter
 */

public interface IdentityVerifyView extends LoadingView,
        ToastView {
        void showAccountError(String message);

        void showIdentityError(String message);

        void onVerifySuccess(String message);
}
