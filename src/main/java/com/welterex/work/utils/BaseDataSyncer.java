/*
 * Makes sure a local basicdata.db matching a required version exists, and downloads it when
 * needed. sync stores its arguments in fields that downloadBaseData and the DownloadTask callbacks
 * read later, so one instance should run one sync at a time. The saved version is written only
 * after a successful download, so a failed download leads to a fresh attempt on the next sync.
 */
package com.welterex.work.utils;

import android.app.Activity;
import android.content.Context;

import com.welterex.work.R;
import com.welterex.work.utils.download.DownloadTask;

/**
 * 基础数据同步控制器
 */

public final class BaseDataSyncer {

    private String url;
    private double version;

    private Context context;
    private SyncCallback callback;

    public interface SyncCallback {
        void onSuccess();

        void onSyncFailure(String msg);
    }

    public void sync(Context context, double version, String url, SyncCallback callback) {
        this.context = context;
        this.version = version;
        this.url = url;
        this.callback = callback;

        // The version is stored as a string. A saved 2.0 against a requested 2.0 skips the
        // download, while a requested 2.5 or a missing file starts one.
        String saveVersionStr = PreferenceUtils.getString("save_db_name", "save_db_key");
        if (saveVersionStr != null && !(Double.parseDouble(saveVersionStr) < version) &&
                StorageUtils.fileExists(StorageUtils.getSubPath("basicdata", "basicdata.db"))) {
            // 是否本地已有 basicdata.db, 并且保存的版本号验证通过，则认为已有最新的数据库
            callback.onSuccess();
        } else {
            downloadBaseData();
        }
    }

    // 下载基础数据库
    private void downloadBaseData() {
        // 确保文件夹存在
        if (!StorageUtils.ensureDir("basicdata")) {
            callback.onSyncFailure(context.getString(R.string.create_dir_fail));
            return;
        }

        // The context is cast to Activity, so sync must be given an Activity whenever a download
        // is needed.
        LoadingDialog.getInstance().showLoading((Activity) context, R.string.loading_base_database);

        // 删除本地旧基础数据库
        String basePath = StorageUtils.getSubPath("basicdata", "basicdata.db");
        // The old database is removed before downloading. If that fails, the loading dialog is
        // closed before the failure is reported so it does not stay on screen.
        if (!StorageUtils.deleteFile(basePath)) {
            LoadingDialog.getInstance().dismiss();
            callback.onSyncFailure(context.getString(R.string.delete_base_data_fail));
            return;
        }

        DownloadTask task = new DownloadTask();
        task.setListener(new DownloadTask.DownloadCallback() {
            @Override
            public void onSuccess(String dstPath) {
                PreferenceUtils.putString("save_db_name", "save_db_key", String.valueOf(version));
                
                LoadingDialog.getInstance().dismiss();
                callback.onSuccess();
            }

            @Override
            public void onFailure(String msg) {
                LoadingDialog.getInstance().dismiss();
                LogUtils.log(url + "   =====　>>>>>>  " + msg);
                callback.onSyncFailure(context.getString(R.string.download_base_data_fail));
            }
        });

        task.download(url, basePath);
    }
}
