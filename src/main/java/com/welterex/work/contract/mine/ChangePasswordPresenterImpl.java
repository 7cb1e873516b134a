/*
 * Validates a password change form locally, reporting the first failed check on the matching
 * field, and sends the change only when all checks pass. The presenter is its own callback, and
 * the loading shown before the request is hidden in each callback. A server code of exactly 0
 * counts as success here.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.R;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.employee2.PasswordService;
import com.welterex.work.employee2.PasswordServiceImpl;
import com.welterex.work.utils.CommonUtils;

public class ChangePasswordPresenterImpl implements ObjectCallback<BaseModel<String>>, ChangePasswordPresenter {
    private ChangePasswordView view;
    private PasswordService repository;

    public ChangePasswordPresenterImpl(ChangePasswordView view) {
        this.view = view;
        this.repository = new PasswordServiceImpl();
    }

    public void changePassword(String oldPassword, String newPassword, String newPasswordRepeat) {
        // Checks run in order and stop at the first failure: empty fields, new length under 6, the
        // value 888888 (rejected with the initial-password message), repeat length under 6, then
        // mismatch. For example new "888888" with repeat "888889" fails on 888888 before the
        // mismatch check is reached.
        if (CommonUtils.isEmpty(oldPassword)) {
            view.showOldPasswordError("旧密码不能为空");
        } else if (CommonUtils.isEmpty(newPassword)) {
            view.showNewPasswordError("新密码不能为空");
        } else if (CommonUtils.isEmpty(newPasswordRepeat)) {
            view.showConfirmPasswordError("新密码不能为空");
        } else if (newPassword.length() < 6) {
            view.showNewPasswordError("密码长度不能小于6位");
        } else if ("888888".equals(newPassword)) {
            view.showNewPasswordError("新密码不能为初始密码");
        } else if (newPasswordRepeat.length() < 6) {
            view.showConfirmPasswordError("密码长度不能小于6位");
        } else if (!newPassword.equals(newPasswordRepeat)) {
            view.showConfirmPasswordError("两次密码输入不一样");
        } else {
            view.showLoading();
            repository.modifyPassword(oldPassword, newPassword, this);
        }
    }

    @Override
    public void onSuccess(BaseModel<String> data) {
        view.hideLoading();
        // Only code 0 calls onPasswordChanged; any other code, positive or negative, shows the
        // message as an error.
        if (data.getCode() == 0) {
            view.onPasswordChanged();
            view.showSuccessToast(data.getMsg());
        } else {
            view.showErrorToast(data.getMsg());
        }
    }

    @Override
    public void onUnauthorized(String error) {
        view.hideLoading();
        view.showError(error);
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        view.showErrorToast(R.string.no_network);
    }

    @Override
    public void onFailure(String error) {
        view.hideLoading();
        view.showErrorToast(error);
    }
}
