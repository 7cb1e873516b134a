/*
 * Resets an employee's password through the reset API. A loading indicator is shown before the
 * request, and every callback hides it before it reports. On success with a positive code, the
 * returned new password is formatted into a string resource and shown as a success toast. Any
 * other outcome shows an error toast, or a general error when unauthorized.
 */
package com.welterex.work.contract.resetpwd;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.employee.ResetPasswordApi;
import com.welterex.work.employee.ResetPasswordApiImpl;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.base.ObjectCallback;

public class ResetPasswordPresenter implements ObjectCallback<BaseModel<String>>, ResetPasswordContract {

    private ResetPasswordView view;
    private ResetPasswordApi useCase;

    public ResetPasswordPresenter(ResetPasswordView view) {
        this.view = view;
        useCase = new ResetPasswordApiImpl();
    }

    @Override
    public void resetPassword(String empId) {

        view.showLoading();

        useCase.resetPassword(empId, this);
    }

    @Override
    public void onUnauthorized(String message) {
        view.hideLoading();
        view.showError(message);
    }

    @Override
    public void onSuccess(BaseModel<String> value) {

        view.hideLoading();

        // A code of zero or below counts as a rejected request, so the server message is shown
        // instead of a password.
        if (value.getCode() > 0) {
            String newPassword = value.getData();
            view.showSuccessToast(App.getInstance().getString(R.string.more_reset_pwd_success_message, newPassword));
        } else {
            view.showErrorToast(value.getMsg());
        }
    }

    @Override
    public void onFailure(String message) {
        view.hideLoading();
        view.showErrorToast(message);
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        view.showErrorToast(R.string.no_network);
    }
}
