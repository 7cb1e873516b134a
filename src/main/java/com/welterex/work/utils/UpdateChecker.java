/*
 * Runs the update flow. requestUpdateInfo asks AppUpdateRemoteSource for update info. onSuccess
 * either offers an APK download when the server's version code is higher, or goes straight to
 * syncing base data through BaseDataSyncer. The download path shows a progress dialog whose views
 * are cached in fields for the FileDownloader listener, and installs the APK when the download
 * completes. The sync path and the error callbacks report through UpdateCallback, so setCallback
 * must be called before any result arrives.
 */
package com.welterex.work.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.welterex.mylibraries.datepicker.AppVersionHelper;
import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.data.model.UpdateInfoModel;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.remote.AppUpdateRemoteSource;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

public final class UpdateChecker implements ObjectCallback<UpdateInfoModel>, BaseDataSyncer.SyncCallback {
    /**
     * Used for every dialog and for inflation, so it must be a context that can show an
     * AlertDialog.
     */
    private Context context;
    private UpdateCallback callback;
    /**
     * These views are set by showProgressDialog and updated by the download listener; each new
     * dialog replaces them.
     */
    private ProgressBar progressBar;
    private Button installButton;
    private Button exitButton;
    private AlertDialog progressDialog;

    public UpdateChecker(Context context) {
        this.context = context;
    }

    /**
     * Results come back through this object's onSuccess, onUnauthorized, onNoNetwork and onFailure
     * methods.
     */
    public void requestUpdateInfo() {
        new AppUpdateRemoteSource().loadData(this);
    }

    public UpdateChecker setCallback(UpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Any dialog still showing is dismissed first, so a retry replaces the old one; the new dialog
     * cannot be dismissed by back press or an outside touch.
     */
    private void showProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.down_progress, null);
        progressBar = view.findViewById(R.id.progressBarDown);
        installButton = view.findViewById(R.id.btnSetupApp);
        exitButton = view.findViewById(R.id.btnOutApp);
        progressDialog = new AlertDialog.Builder(context).setTitle(R.string.loading_please_wait)
                .setView(view).setCancelable(false).show();
    }

    private void startDownload(final String url) {
        showProgressDialog();
        downloadApk(url);
    }

    /**
     * First tries to delete the previous download at the fixed name. When deleteFile reports
     * false, a versioned name is used instead; version code 12 gives "fsx12.apk".
     */
    private void downloadApk(final String url) {
        String deleteFileName = "updateandroid.apk";
        String apkPath = StorageUtils.getUpdatePath(deleteFileName);
        boolean fileDeleted = StorageUtils.deleteFile(apkPath);
        if (!fileDeleted) {
            int versionCode = AppVersionHelper.getVersionCode(context);
            String versionFileName = "fsx" + versionCode + ".apk";
            apkPath = StorageUtils.getUpdatePath(versionFileName);
        }

        final String finalApkPath = apkPath;
        FileDownloader.getImpl().create(url).setPath(apkPath).setListener(new FileDownloadListener() {

            @Override
            protected void completed(BaseDownloadTask task) {
                // The install starts right away, and the button stays visible so the user can
                // start it again, for example after granting the install permission.
                installButton.setVisibility(View.VISIBLE);
                installButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        installApk(finalApkPath);
                    }
                });
                installApk(finalApkPath);
            }

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Sets the bar's maximum before any progress events arrive.
                progressBar.setMax(totalBytes);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                progressBar.setMax(totalBytes);
                progressBar.setProgress(soFarBytes);
            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // Turns the install button into a retry button, shows an exit button that ends the
                // process, then toasts the error message.
                installButton.setVisibility(View.VISIBLE);
                installButton.setText(R.string.click_retry);
                installButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides both buttons before startDownload opens a new progress dialog and
                        // begins a fresh download.
                        installButton.setVisibility(View.GONE);
                        exitButton.setVisibility(View.GONE);
                        startDownload(url);
                    }
                });
                exitButton.setVisibility(View.VISIBLE);
                exitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        System.exit(0);
                    }
                });
                ToastUtil.showToast(e.getMessage());
            }
        }).start();
    }

    @Override
    public void onSuccess(final UpdateInfoModel info) {
        // Only a strictly higher server version code offers an update. A forced update
        // (isForcedUpdate 1) shows only the update button, so that dialog offers no path to the
        // data sync. Otherwise the later button runs the sync and the update button downloads.
        // Equal or lower versions sync directly.
        if (info.getVersionCode() > AppVersionHelper.getVersionCode(context)) {
            if (info.getIsForcedUpdate() == 1) {
                new AlertDialog.Builder(context).setTitle(info.getTitle())
                        .setMessage(info.getDescription())
                        .setPositiveButton(R.string.current_update, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startDownload(info.getAppUrl());
                            }
                        }).setCancelable(false).show();
            } else {
                new AlertDialog.Builder(context).setTitle(info.getTitle())
                        .setMessage(info.getDescription())
                        .setNegativeButton(R.string.last_update, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                new BaseDataSyncer().sync(context, info.getDbVerison(), info.getDbUrl(), UpdateChecker.this);
                            }
                        }).setPositiveButton(R.string.current_update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startDownload(info.getAppUrl());
                    }
                }).setCancelable(false).show();
            }
        } else {
            new BaseDataSyncer().sync(context, info.getDbVerison(), info.getDbUrl(), this);
        }
    }

    @Override
    public void onUnauthorized(String message) {
        // A rejected session hands off to the shared re-login dialog and does not notify the
        // callback.
        SessionHelper.showReLoginDialog(context, message);
    }

    @Override
    public void onNoNetwork() {
        // Reports the missing network to the callback as a failure with the localized message.
        callback.onFailure(App.getInstance().getResources().getString(R.string.network_is_not_available));
    }

    @Override
    public void onSuccess() {
        // The no-argument success ends the flow by telling the callback to dismiss.
        callback.onDismiss();
    }

    @Override
    public void onFailure(String message) {
        callback.onFailure(message);
    }

    @Override
    public void onSyncFailure(String message) {
        // A sync failure is only toasted and then treated as success, so the flow still ends with
        // onDismiss.
        ToastUtil.showToast(message);
        onSuccess();
    }

    private void installApk(final String filePath) {
        // On Android O and later, installing needs the install-unknown-apps permission. Without it
        // the user is sent to that settings screen, and the install is not retried automatically.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
//没有"安装未知应用"权限时，先提示去设置里开启

            boolean hasInstallPermission = context.getPackageManager().canRequestPackageInstalls();
            if (!hasInstallPermission) {
                AlertDialogUtil.getInstance().showAlert(context, R.string.install_message, R.string.app_yes,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                                    context.startActivity(intent);
                                }
                            }
                        }, R.string.app_no, null);
            } else {
                AppVersionHelper.installApk(context, filePath);
            }
        } else {
            AppVersionHelper.installApk(context, filePath);
        }
    }

    /**
     * onDismiss marks the normal end of the check-and-sync flow; onFailure carries the message
     * when the request fails or no network is available.
     */
    public interface UpdateCallback {
        void onDismiss();

        void onFailure(String message);
    }
}
