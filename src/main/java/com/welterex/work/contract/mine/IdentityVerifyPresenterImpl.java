/*
 * Checks an account and an identity number, then asks PasswordService to reset the password. The
 * presenter passes itself as the callback. Empty input is caught locally with a field-specific
 * error and no request. Otherwise loading is shown, and every reply hides it before reporting
 * success, an error, or an error toast.
 */
package com.welterex.work.contract.mine;

import android.text.TextUtils;

import com.welterex.work.R;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.employee2.PasswordService;
import com.welterex.work.employee2.PasswordServiceImpl;

/**
 * Impl of {@link IdentityVerifyPresenter}
 *
 * @see IdentityVerifyView
 */

public class IdentityVerifyPresenterImpl implements ObjectCallback<BaseModel<String>>,
        IdentityVerifyPresenter {

    private IdentityVerifyView view;
    private PasswordService model;

    public IdentityVerifyPresenterImpl(IdentityVerifyView view) {
        this.view = view;
        model = new PasswordServiceImpl();
    }

    @Override
    public void verifyIdentity(String account, String identity) {
        // The account is checked first, so if both are empty only the account error is shown, and
        // no request is sent.
        if (TextUtils.isEmpty(account)) {
            view.showAccountError("账号不能为空");
            return;
        }

        if (TextUtils.isEmpty(identity)) {
            // Reached only with a non-empty account; the message goes to the identity field, not
            // to a toast.
            view.showIdentityError("身份证不能为空");
            return;
        }

        view.showLoading();
        // Verification happens through the reset call itself; there is no separate verify request.
        model.resetPassword(account, identity, this);
    }

    /**
     * A positive code counts as verified and its message is passed on; otherwise the server's
     * message is shown as an error.
     */
    @Override
    public void onSuccess(BaseModel<String> model) {
        view.hideLoading();
        if (model.getCode() > 0) {
            view.onVerifySuccess(model.getMsg());
        } else {
            view.showErrorToast(model.getMsg());
        }
    }

    @Override
    public void onUnauthorized(String msg) {
        view.hideLoading();
        // Unauthorized uses showError; other failures use toasts.
        view.showError(msg);
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        view.showErrorToast(R.string.no_network);
    }

    @Override
    public void onFailure(String msg) {
        view.hideLoading();
        view.showErrorToast(msg);
    }
}
