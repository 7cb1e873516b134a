/*
 * Binds the reset form to IdentityVerifyPresenterImpl as its view model, and the presenter reports
 * back through the view methods here. Field errors appear under the account or ID card input,
 * other errors as a toast, and success as an alert whose button closes the screen.
 */
package com.welterex.work.ui.activity.me;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.welterex.work.R;
import com.welterex.work.binding.LoginBinding;
import com.welterex.work.contract.mine.IdentityVerifyPresenterImpl;
import com.welterex.work.contract.mine.IdentityVerifyView;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.utils.AlertDialogUtil;

/**
 * Resets a forgotten password: the account and the ID card number go to the server, and its
 * message (which tells the new password) is shown before the screen returns to the login.
 */
public class FindPasswordActivity extends BaseActivity implements IdentityVerifyView {

    private LoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_password);
        setupToolbarWithRes(R.string.title_find_password, true);
        // The presenter is set as the layout's view model and gets this activity as its
        // IdentityVerifyView for results.
        binding.setViewModel(new IdentityVerifyPresenterImpl(this));
    }

    @Override
    public void showAccountError(String message) {
        binding.accountLayout.setError(message);
    }

    @Override
    public void showIdentityError(String message) {
        // The account error is cleared first so that only the ID card field shows an error.
        binding.accountLayout.setError(null);
        binding.idCardLayout.setError(message);
    }

    @Override
    public void onVerifySuccess(String message) {
        AlertDialogUtil.getInstance().showAlert(this, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    @Override
    public void showError(String error) {
        showToastMessage(error);
    }

}
