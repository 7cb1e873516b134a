/*
 * Personal settings page whose cells open the MediaShareMenuActivity, AuthorizationListActivity or
 * PhotoWaterTimeActivity screens, or a reset-password input dialog. A valid input goes to
 * ResetPasswordPresenter, built with this fragment as its view, whose callbacks here are the two
 * showErrorToast overloads. Whether the reset-password and authorization cells appear depends on
 * flags in EmployeeInfo, which MeFragment.saveUserInfo writes. Both visibility methods run once in
 * onCreateView and, being public, can be run again after that store changes.
 */
package com.welterex.work.ui.fragment.navpage;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.PersonalSettingsBinding;
import com.welterex.work.contract.resetpwd.ResetPasswordContract;
import com.welterex.work.contract.resetpwd.ResetPasswordPresenter;
import com.welterex.work.contract.resetpwd.ResetPasswordView;
import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.ui.activity.other.AuthorizationListActivity;
import com.welterex.work.ui.activity.other.MediaShareMenuActivity;
import com.welterex.work.ui.activity.other.PhotoWaterTimeActivity;
import com.welterex.work.ui.fragment.base.BaseFragment;
import com.welterex.work.utils.InputDialogHelper;
import com.welterex.work.utils.ToastUtil;

public class NewMoreFragment extends BaseFragment implements View.OnClickListener, ResetPasswordView {

    private PersonalSettingsBinding binding;
    private ResetPasswordContract resetPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_more, container, false);
        resetPresenter = new ResetPasswordPresenter(this);
        bindClicks();
        // Both visibility updates run after the inflate, so their null check on binding passes
        // here.
        updateShareBadge();
        updateAuthBadge();
        return binding.getRoot();
    }

    private void bindClicks() {
        binding.cvMediaShare.setOnClickListener(this);
        binding.cvAuthorizationManager.setOnClickListener(this);
        binding.cvResetPassword.setOnClickListener(this);
        binding.photoTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cvMediaShare:
                startActivity(new Intent(getActivity(), MediaShareMenuActivity.class));
                break;
            case R.id.cvResetPassword:
                InputDialogHelper.getInstance().showInputDialog(getActivity(), R.string.more_reset_pwd_dialog_title,
                        R.string.more_reset_pwd_dialog_hint, 2, R.string.app_ok,
                        new InputDialogHelper.ConfirmCallback() {
                            @Override
                            public void onConfirm(DialogInterface dialog, String input) {
                                // Empty input shows one toast and the dialog is not dismissed
                                // here; input of exactly 11 characters closes the dialog and goes
                                // to resetPresenter; any other length, such as 10 or 12
                                // characters, shows a different toast. Only the length is checked,
                                // not which characters were typed.
                                if (TextUtils.isEmpty(input)) {
                                    ToastUtil.showToast(R.string.more_reset_pwd_empty_error_toast);
                                } else if (input.length() == 11) {
                                    dialog.dismiss();
                                    resetPresenter.resetPassword(input);
                                } else {
                                    ToastUtil.showToast(R.string.more_reset_pwd_error_toast);
                                }
                            }
                        }, R.string.app_cancel, null);
                break;
            case R.id.cvAuthorizationManager:
                startActivity(new Intent(getActivity(), AuthorizationListActivity.class));
                break;
            case R.id.photo_time:
                startActivity(new Intent(getActivity(), PhotoWaterTimeActivity.class));
                break;
        }
    }

    public void updateAuthBadge() {
        // A terminal-auth value of 0 or less hides both the authorization cell and its companion
        // view; any positive value shows them.
        int visibility = EmployeeInfo.getTerminalAuth() > 0 ? View.VISIBLE : View.GONE;
        // binding is null before onCreateView, so an earlier call computes the visibility but
        // changes no view.
        if (binding != null) {
            binding.viewAuthorizationManager.setVisibility(visibility);
            binding.cvAuthorizationManager.setVisibility(visibility);
        }
    }

    public void updateShareBadge() {
        // Controls the reset-password cell and its view: they are shown only when
        // EmployeeInfo.getResetPassword() is positive, and 0 or less hides them.
        int visibility = EmployeeInfo.getResetPassword() > 0 ? View.VISIBLE : View.GONE;
        if (binding != null) {
            binding.viewResetPassword.setVisibility(visibility);
            binding.cvResetPassword.setVisibility(visibility);
        }
    }

    @Override
    public void showErrorToast(int stringId) {
        // Both overloads hand presenter errors to the inherited showToast, one as a string
        // resource id and one as plain text.
        showToast(stringId);
    }

    @Override
    public void showErrorToast(String error) {
        showToast(error);
    }
}
