/*
 * Shows the login screen, decides from the launching intent whether to run an update check, show
 * an error or log in automatically, and hands the login itself to a presenter that answers through
 * the LoginView methods. The layout binding holds the account, the password and two screen-size
 * codes, and the presenter reads them when a login is submitted. When the update dialog is
 * dismissed, the stored credentials are submitted automatically unless the check came from a plain
 * launch. A successful login signs in to the IM SDK, registers one static listener that forwards
 * custom message elements to notification handling, then opens the main screen and closes this
 * one.
 */
package com.welterex.work.ui.activity.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welterex.mylibraries.datepicker.PermissionConstants;
import com.welterex.mylibraries.utils.ResourceHelper;
import com.welterex.work.R;
import com.welterex.work.binding.FindPasswordBinding;
import com.welterex.work.manager.LoginStore;
import com.welterex.work.login.LoginCallback;
import com.welterex.work.login.LoginPresenter;
import com.welterex.work.login.LoginView;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.activity.me.FindPasswordActivity;
import com.welterex.work.utils.LogUtils;
import com.welterex.work.utils.AlertDialogUtil;
import com.welterex.work.utils.NetUtil;
import com.welterex.work.utils.NotificationHelper;
import com.welterex.work.utils.UpdateChecker;
import com.welterex.work.utils.location.LocationManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.sdk.IMSdkUtils;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginView{

    private LoginCallback presenter;
    private FindPasswordBinding binding;

    /**由isCheckDone()返回*/
    private boolean hasError = false;

    /**为true时，更新检查通过后不自动登录*/
    private boolean updateCheckNeeded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every later view access goes through this binding, so it must be set before anything
        // else touches the UI.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        setupToolbarWithRes(R.string.title_login, false);
        presenter = new LoginPresenter(this);
        // The same presenter is the layout's view model, so actions bound in the layout reach it
        // directly.
        binding.setViewModel(presenter);

        // checkAppUpdate disables the button again while a check runs and re-enables it when the
        // dialog is dismissed.
        binding.submitButton.setEnabled(true);

        // Screen width becomes the second code and height the first; on a 1080 by 1920 screen they
        // are 1080 and 1920, and both are passed to presenter.login in the auto-login path.
        binding.setSecondCode(ResourceHelper.getScreenWidth(this));
        binding.setFirstCode(ResourceHelper.getScreenHeight(this));

        // Runs before the stored account is bound, but the auto-login reads the credentials from
        // the binding only when the update dialog's dismiss callback runs.
        handleErrorType();

        bindAccountData();
        binding.titleView.setOnClickListener(this);

        // Location is handled apart from the login flow, under request code 101, which
        // onPermissionsGranted turns into a location request.
        if(EasyPermissions.hasPermissions(this, PermissionConstants.LOCATION_PERMISSIONS)){
            LocationManager.getInstance().requestLocation();
        }else{
            EasyPermissions.requestPermissions(this, getString(R.string.need_location_permission_toast),
                    R.string.app_open, R.string.app_cancel, 101, PermissionConstants.LOCATION_PERMISSIONS);
        }
    }

    /**
     * The errorType extra defaults to -1 when absent. -1 and any unknown value start an update
     * check that will not auto-login; 0 and 1 set hasError and show the message as a toast or a
     * copyable dialog; 2 only shows a toast; 3 goes through the permission check, whose update
     * check auto-logs in once dismissed.
     */
    private void handleErrorType(){
        updateCheckNeeded = false;
        hasError = false;

        int errorType = getIntent().getIntExtra("errorType", -1);
        String errorMsg = getIntent().getStringExtra("msg");
        switch (errorType){
            case -1:
                updateCheckNeeded = true;
                checkAppUpdate();
                break;
            case 0:
                hasError = true;
                showToastMessage(errorMsg);
                break;
            case 1:
                hasError = true;
                showMachineCodeError(errorMsg);
                break;
            case 2:
                showToastMessage(errorMsg);
                break;
            case 3:
                checkPermissions();
                break;
            default:
                updateCheckNeeded = true;
                checkAppUpdate();
                break;
        }
    }

    /**
     * Returns hasError, which is true after error types 0 or 1 or once the update dialog has been
     * dismissed.
     */
    public boolean isCheckDone(){
        return hasError;
    }

    /**
     * Going straight to the update check needs both the storage/phone and the location
     * permissions; otherwise only the storage/phone set is requested under code 104, and the flow
     * resumes in onPermissionsGranted.
     */
    public void checkPermissions(){
        /** 开启App动态权限检查 */
        if(EasyPermissions.hasPermissions(this, PermissionConstants.STORAGE_PHONE_PERMISSIONS)
                && EasyPermissions.hasPermissions(this, PermissionConstants.LOCATION_PERMISSIONS)){
            checkAppUpdate();
        }else{
            EasyPermissions.requestPermissions(this, getString(R.string.need_storage_phone_permission_login), 104,
                    PermissionConstants.STORAGE_PHONE_PERMISSIONS);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Code 104 continues only when the granted list is as long as the whole storage/phone set;
        // if the set has three entries and two are granted, 2 differs from 3 and no update check
        // runs.
        if(requestCode == 104 && perms.size() == PermissionConstants.STORAGE_PHONE_PERMISSIONS.length){
            checkAppUpdate();
        }else if(requestCode == 101){

            LocationManager.getInstance().requestLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial under code 104 opens the settings dialog; an ordinary denial or
        // any location denial leaves the screen as it is.
        if (requestCode == 104 && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showPermissionSettingsDialog();
        }
    }

    private void showPermissionSettingsDialog(){
        new AppSettingsDialog.Builder(this)
                .setTitle(R.string.app_tip)
                .setRationale(R.string.need_storage_phone_permission_login_denied)
                .build()
                .show();
    }

    /**执行App检查更新*/
    private void checkAppUpdate(){
        // The button shows the checking text and is disabled so a login can't be submitted while
        // the check runs.
        binding.submitButton.setText(R.string.login_check_update);
        binding.submitButton.setEnabled(false);

        UpdateChecker checker = new UpdateChecker(this);
        checker.setCallback(new UpdateChecker.UpdateCallback() {
            @Override
            public void onDismiss() {
                // Marks the check as finished for isCheckDone before the button is restored.
                hasError = true;
                /**恢复App登陆状态*/
                binding.submitButton.setText(R.string.login_action);
                binding.submitButton.setEnabled(true);
                // With updateCheckNeeded true (plain launch or unknown error type) the user logs
                // in by hand; otherwise the bound account, password and both screen codes are
                // submitted at once.
                if(!updateCheckNeeded) {
                    presenter.login(binding.getFirstText(), binding.getSecondText(),
                            binding.getSecondCode(), binding.getFirstCode());
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed check leaves the button disabled; the dialog either retries through
                // checkPermissions, so permissions are checked again before a new request, or
                // closes the screen.
                AlertDialogUtil.getInstance().showAlert(LoginActivity.this,
                        R.string.app_tip,
                        msg,
                        R.string.click_retry, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                /**重新检查更新*/
                                binding.submitButton.setText(R.string.login_check_update);
                                checkPermissions();
                            }
                        }, R.string.app_sign_out, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }, false);
            }
        }).requestUpdateInfo();
    }

    /**
     * These bound values are exactly what the auto-login later submits.
     */
    private void bindAccountData(){
        binding.setFirstText(LoginStore.getAccount());
        binding.setSecondText(LoginStore.getPassword());
    }

    @Override
    public void showAccountEmpty() {
        // The field is made focusable in both modes first, because requestFocus does nothing on a
        // view that can't take focus.
        binding.firstInput.setError(getString(R.string.login_account_error));
        binding.firstInput.setFocusable(true);
        binding.firstInput.setFocusableInTouchMode(true);
        binding.firstInput.requestFocus();
    }

    @Override
    public void showPasswordEmpty() {
        binding.secondInput.setError(getString(R.string.login_password_error));
        binding.secondInput.setFocusable(true);
        binding.secondInput.setFocusableInTouchMode(true);
        binding.secondInput.requestFocus();
    }

    @Override
    public void onLoginSuccess() {
        /**初始化IMSDK并登录，推送只发给已登录的用户*/
        IMSdkUtils.initImSdk(getApplicationContext(), LoginStore.getImAppId(), LoginStore.getImAccountType());
        // The IM login result is only logged; navigation below doesn't wait for it, and a failure
        // doesn't stop entry into the app.
        TIMManager.getInstance().login(LoginStore.getAccount(), LoginStore.getImUserSig(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.log("im login failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.log("im login success");
            }
        });
        registerImMessageListener();

        // finish removes the login screen, so back from the main screen doesn't return here.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoginError(String msg) {
        showToastMessage(msg);
    }

    @Override
    public void showMachineCodeError(final String message){
        AlertDialogUtil.getInstance().showAlert(this, message,
                R.string.copy, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Copies the whole message as plain text; the OK button has no listener
                        // and only closes the dialog.
                        ClipboardManager cmbGrant = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData cdGrad = ClipData.newPlainText("Label", message);
                        cmbGrant.setPrimaryClip(cdGrad);
                        showShortToastRes(R.string.copy_success);
                    }
                }, R.string.app_ok, null);
    }

    @Override
    public boolean isNetworkAvailable() {
        return NetUtil.isNetworkAvailable(this);
    }

    @Override
    public void showNoNetworkToast() {
        showShortToastRes(R.string.no_network);
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view attached to this window gives a usable token; the submit button serves for
        // that.
        imm.hideSoftInputFromWindow(binding.submitButton.getWindowToken(), 0);
    }

    /**
     * Being static, it holds no reference to this activity and keeps working after the activity
     * finishes. Each message's elements are scanned and only Custom ones are forwarded: ext and
     * data are turned from bytes into strings with the platform default charset, and desc is
     * passed as is. Returns true for every batch.
     */
    private static final TIMMessageListener IM_MESSAGE_LISTENER = new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                for (TIMMessage msg : list) {
                    for (int i = 0; i < msg.getElementCount(); ++i) {
                        TIMElem elem = msg.getElement(i);
                        //获取当前元素的类型
                        if (TIMElemType.Custom == elem.getType()){
                            TIMCustomElem customElem = (TIMCustomElem) elem;
                            NotificationHelper.getInstance().handleMessage(
                                    new String(customElem.getExt()),
                                    new String(customElem.getData()),
                                    customElem.getDesc());
                        }
                    }
                }
                return true;
            }
        };

    private void registerImMessageListener(){
        // Removing the instance first keeps this single static listener from being registered
        // twice when login succeeds more than once in the same process.
        TIMManager.getInstance().removeMessageListener(IM_MESSAGE_LISTENER);
        TIMManager.getInstance().addMessageListener(IM_MESSAGE_LISTENER);
    }

    @Override
    public void onClick(View view) {
        // Only a view whose id is tvFindPassword opens password recovery; clicks on any other id
        // are ignored.
        if(view.getId() == R.id.tvFindPassword){
            startActivity(new Intent(this, FindPasswordActivity.class));
        }
    }
}
