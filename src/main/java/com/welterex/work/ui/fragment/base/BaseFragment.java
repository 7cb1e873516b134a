/*
 * Gives every page fragment shared helpers for the loading dialog, alert dialogs, toasts and the
 * re-login dialog, and routes runtime permission results through EasyPermissions. A denial leads
 * to a settings dialog only when some permission in the request was permanently denied, and the
 * request code picks the dialog's text. The view-interface methods near the end map onto these
 * helpers, so a subclass can change how one of them is shown by overriding just that method.
 */
package com.welterex.work.ui.fragment.base;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.welterex.work.R;
import com.welterex.work.utils.AlertDialogUtil;
import com.welterex.work.utils.LoadingDialog;
import com.welterex.work.utils.SessionHelper;
import com.welterex.work.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class BaseFragment extends RxFragment implements EasyPermissions.PermissionCallbacks {

    public void showProgress() {
        LoadingDialog.getInstance().showLoading(getActivity());
    }

    public void hideProgress() {
        LoadingDialog.getInstance().dismiss();
    }

    /**
     * Despite its name, this opens an alert dialog through AlertDialogUtil; showTip is the method
     * that shows a toast.
     */
    public void showToast(String text) {
        AlertDialogUtil.getInstance().showAlert(getActivity(), text);
    }

    public void showToast(@StringRes int id) {
        AlertDialogUtil.getInstance().showAlert(getActivity(), id);
    }

    public void showTip(String text) {
        ToastUtil.showToast(text);
    }

    public void showTip(@StringRes int id) {
        ToastUtil.showToast(id);
    }

    /**
     * 隐藏进度条，并且显示错误信息
     */
    public void showMessageAndHideProgress(String message) {
        LoadingDialog.getInstance().dismiss();
        SessionHelper.showReLoginDialog(getActivity(), message);
    }


    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the raw result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Nothing is shown while the denied permissions can still be asked for again; only a
        // permanent denial leads to the settings dialog.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showPermissionRationale(requestCode);
        }
    }

    /**
     * 显示权限的说明
     */
    private void showPermissionRationale(int requestCode) {
        // Each known request code opens a settings dialog with its own rationale string (103
        // camera, 101 location, 102 phone state, 100 storage); any other code shows nothing.
        if (requestCode == 103) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(R.string.app_tip)
                    .setRationale(R.string.need_camera_permission)
                    .build()
                    .show();
        } else if (requestCode == 101) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(R.string.app_tip)
                    .setRationale(R.string.need_location_permission)
                    .build()
                    .show();
        } else if (requestCode == 102) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(R.string.app_tip)
                    .setRationale(R.string.need_phone_state_permission)
                    .build()
                    .show();
        } else if (requestCode == 100) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(R.string.app_tip)
                    .setRationale(R.string.need_storage_permission)
                    .build()
                    .show();
        }
    }

    // The loading and message members of the pages' view interfaces (LoadingView, ToastView), as
    // most pages show them; a page that shows one otherwise overrides it.

    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        hideProgress();
    }

    /** The session has expired: the re-login dialog. */
    public void showError(String message) {
        // BaseListFragment overrides this to show the message inside its list state panel instead
        // of this dialog.
        showMessageAndHideProgress(message);
    }

    public void showSuccessToast(@StringRes int stringId) {
        showTip(stringId);
    }

    public void showSuccessToast(String message) {
        showTip(message);
    }

    public void showErrorToast(@StringRes int stringId) {
        // Error messages use the same toast as success messages; only the method name differs.
        showTip(stringId);
    }

    public void showErrorToast(String error) {
        showTip(error);
    }
}
