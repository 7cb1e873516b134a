/*
 * A base screen that gives every activity toolbar setup, loading and message helpers, and
 * permission handling. onCreate runs AppInitializer.initialize right after the framework's
 * creation. Permission results go to EasyPermissions, which calls back onPermissionsGranted or
 * onPermissionsDenied on this activity. A permanent denial opens a settings dialog chosen by
 * request code. The LoadingView/ToastView style methods at the end only delegate to the dialog and
 * toast helpers above them, so a screen can override either layer.
 */
package com.welterex.work.ui.activity.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.welterex.mylibraries.datepicker.AppInitializer;
import com.welterex.work.R;
import com.welterex.work.utils.AlertDialogUtil;
import com.welterex.work.utils.CommonUtils;
import com.welterex.work.utils.LoadingDialog;
import com.welterex.work.utils.SessionHelper;
import com.welterex.work.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p/>
 * Activity 基类
 */
public class BaseActivity extends RxAppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Stays null until setupToolbar runs; setHomeNavigation depends on it being set.
     */
    public Toolbar toolbar;
    /**
     * Assigned only when setupToolbar gets a non-empty title, so it stays null on a screen that
     * never passes one.
     */
    public TextView titleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.initialize();
    }

    /**
     * 设置toolbar导航栏
     */
    protected void setupToolbarTitle(int resId) {
        // Shows the title from a string resource without the back arrow.
        setupToolbarWithRes(resId, false);
    }


    /**
     * Looks up R.id.toolbar in the current content view, so it must be called after
     * setContentView. The built-in action bar title is hidden and the text goes into the custom
     * toolbarTitle view instead.
     */
    protected void setupToolbar(String tilte, boolean showHomeAsUp) {

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // With an empty title the title view is neither looked up nor changed.
        if (!CommonUtils.isEmpty(tilte)) {
            titleView = toolbar.findViewById(R.id.toolbarTitle);
            titleView.setText(tilte);
        }

        // Both the arrow and the click listener are needed: the arrow alone would not route the
        // click to onNavigateBack.
        if (showHomeAsUp) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setHomeNavigation();
        }
    }

    protected void setupToolbarWithRes(int resId, boolean showHomeAsUp) {
        setupToolbar(getString(resId), showHomeAsUp);
    }

    private void setHomeNavigation() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNavigateBack();
            }
        });
    }

    /**
     * The default closes the screen; subclasses override it to do something else on the toolbar
     * back arrow.
     */
    protected void onNavigateBack() {
        finish();
    }


    public void showLoadingDialog() {
        LoadingDialog.getInstance().showLoading(this);
    }

    public void hideLoadingDialog() {
        LoadingDialog.getInstance().dismiss();
    }

    /**
     * Despite its name, the message is shown through AlertDialogUtil's alert, not through
     * ToastUtil.
     */
    public void showToastMessage(String message) {
        AlertDialogUtil.getInstance().showAlert(this, message);
    }

    public void showToastResource(@StringRes int message) {
        AlertDialogUtil.getInstance().showAlert(this, message);
    }

    /**
     * The loading dialog is closed first so it does not remain on top of the re-login dialog.
     */
    public void showMessageDialog(String message) {
        LoadingDialog.getInstance().dismiss();
        SessionHelper.showReLoginDialog(this, message);
    }

    public void showShortToast(String message) {
        ToastUtil.showToast(message);
    }

    public void showShortToastRes(@StringRes int message) {
        ToastUtil.showToast(message);
    }

    // 申请权限
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The framework's handling runs first; EasyPermissions then maps the result arrays onto
        // this activity's PermissionCallbacks methods.
        super
                .onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * A plain denial does nothing here. Only when at least one permission is permanently denied is
     * the user sent toward the app settings.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        /**  如果权限被拒绝，并且用户选择了“不再显示”，跳到权限设置 */
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showPermissionSettingsDialog(requestCode);
        }
    }

    // 请求码：100 存储，101 定位，102 电话状态，103 相机
    private void showPermissionSettingsDialog(int requestCode) {
        // Each known code uses the same title with its own rationale text; any code other than 100
        // to 103 shows no dialog.
        if (requestCode == 103) {
            new AppSettingsDialog.Builder(this).setTitle(R.string.app_tip).setRationale(R.string.need_camera_permission).build().show();
        } else if (requestCode == 101) {
            new AppSettingsDialog.Builder(this).setTitle(R.string.app_tip).setRationale(R.string.need_location_permission).build().show();
        } else if (requestCode == 102) {
            new AppSettingsDialog.Builder(this).setTitle(R.string.app_tip).setRationale(R.string.need_phone_state_permission).build().show();
        } else if (requestCode == 100) {
            new AppSettingsDialog.Builder(this).setTitle(R.string.app_tip).setRationale(R.string.need_storage_permission).build().show();
        }
    }

    /**
     * Deliberately empty; a subclass that asked for permissions overrides it to continue its work.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    // The loading and message members of the screens' view interfaces (LoadingView, ToastView),
    // as most screens show them; a screen that shows one otherwise overrides it.

    public void showLoading() {
        // The loading indicator is the shared LoadingDialog singleton, so hideLoading closes
        // whatever dialog it is currently showing.
        showLoadingDialog();
    }

    public void hideLoading() {
        hideLoadingDialog();
    }

    /** The session has expired: the re-login dialog. */
    public void showError(String message) {
        // Routed through showMessageDialog, which closes the loading dialog and then asks the user
        // to log in again.
        showMessageDialog(message);
    }

    /**
     * Success messages are short toasts.
     */
    public void showSuccessToast(@StringRes int stringId) {
        showShortToastRes(stringId);
    }

    public void showSuccessToast(String message) {
        showShortToast(message);
    }

    /**
     * Error messages are alert dialogs from AlertDialogUtil, unlike the success toasts.
     */
    public void showErrorToast(@StringRes int stringId) {
        showToastResource(stringId);
    }

    public void showErrorToast(String error) {
        showToastMessage(error);
    }
}
