/*
 * Requests the user's button permission list and routes the asynchronous reply to the view. The
 * presenter is its own callback: a successful list goes to showButtonPermissions, and a failure
 * message goes to an error toast. No network shows the no-network string resource, and
 * unauthorized passes the token to showError. No loading indicator is used.
 */
package com.welterex.work.homepage;

import com.welterex.work.R;
import com.welterex.work.data.model.ButtonPermissionModel;
import com.welterex.work.api.main.ButtonPermissionApi;
import com.welterex.work.api.main.ButtonPermissionApiImpl;
import com.welterex.work.base.ObjectCallback;

import java.util.List;

/**
 *@description:获取用户按钮权限
 */
public class ButtonPermissionPresenter implements ObjectCallback<List<ButtonPermissionModel>>, ButtonPermissionAction {
    private ButtonPermissionView view;
    private ButtonPermissionApi api;

    public ButtonPermissionPresenter(ButtonPermissionView view) {
        this.view = view;
        this.api = new ButtonPermissionApiImpl();
    }

    @Override
    public void loadButtonPermissions() {
        // Passing this as the callback means the reply arrives in the four methods below.
        this.api.getButtonPermissionList(this);
    }

    @Override
    public void onUnauthorized(String token) {
        view.showError(token);
    }

    @Override
    public void onSuccess(List<ButtonPermissionModel> result) {
        view.showButtonPermissions(result);
    }

    @Override
    public void onFailure(String message) {
        view.showErrorToast(message);
    }

    @Override
    public void onNoNetwork() {
        // Shows a string resource here, whereas onFailure shows the server's message text.
        view.showErrorToast(R.string.no_network);
    }
}
