/*
 * Hosts the password change form: the data-bound layout gets a ChangePasswordPresenterImpl, and
 * that presenter reports back through the ChangePasswordView callbacks. Each error callback puts
 * the message on one of the three fields and moves focus there. Success hands off to
 * SessionHelper.logout. An intent flag decides whether the screen can be left with the back key.
 */
package com.welterex.work.ui.activity.me;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.welterex.work.R;
import com.welterex.work.binding.ChangePasswordBinding;
import com.welterex.work.contract.mine.ChangePasswordPresenterImpl;
import com.welterex.work.contract.mine.ChangePasswordView;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.utils.SessionHelper;

public class ModifyPasswordActivity extends BaseActivity implements ChangePasswordView {

    private ChangePasswordBinding binding;
    /**
     * Read from the "isVisibleBack" extra, which defaults to true. When it is false, the toolbar
     * back control is hidden and onKeyDown swallows the hardware back key.
     */
    private boolean backVisible;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_password);
        backVisible = getIntent().getBooleanExtra("isVisibleBack", true);
        setupToolbarWithRes(R.string.title_modify_password, backVisible);

        binding.setPresenter(new ChangePasswordPresenterImpl(this));

    }

    @Override
    public void showOldPasswordError(String error) {
        binding.etOldPassword.setError(error);
        // The field is made focusable, also in touch mode, before requestFocus is called, because
        // requestFocus has no effect on a view that cannot take focus.
        binding.etOldPassword.setFocusable(true);
        binding.etOldPassword.setFocusableInTouchMode(true);
        binding.etOldPassword.requestFocus();
    }

    @Override
    public void showNewPasswordError(String error) {
        binding.etNewPassword.setError(error);
        binding.etNewPassword.setFocusable(true);
        binding.etNewPassword.setFocusableInTouchMode(true);
        binding.etNewPassword.requestFocus();
    }

    @Override
    public void showConfirmPasswordError(String error) {
        binding.etNewPasswordAgain.setError(error);
        binding.etNewPasswordAgain.setFocusable(true);
        binding.etNewPasswordAgain.setFocusableInTouchMode(true);
        binding.etNewPasswordAgain.requestFocus();
    }

    @Override
    public void onPasswordChanged() {
        // Called by the presenter once the change succeeds; the only follow-up is
        // SessionHelper.logout with this activity as context.
        SessionHelper.logout((Context) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the screen cannot be left while backVisible is
        // false. Other keys, and back when it is allowed, go to the default handling.
        if(!backVisible && keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return super.onKeyDown(keyCode, event);
    }

}
