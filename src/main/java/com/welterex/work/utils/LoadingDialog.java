/*
 * Keeps at most one non-cancelable loading dialog open at a time through a shared instance. Each
 * showLoading call first dismisses whatever dialog the instance holds, then shows a new one from
 * the load_view_window layout, optionally with a tip text. dismiss closes it and clears the
 * reference, so repeated calls are harmless.
 */
package com.welterex.work.utils;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welterex.work.R;

/**
 * 加载框
 */

public final class LoadingDialog {

    private AlertDialog dialog;
    private static LoadingDialog instance;

    /**
     * Public, and it overwrites the shared instance, so constructing one replaces what getInstance
     * returns.
     */
    public LoadingDialog() {
        instance = this;
    }

    // 获取单例
    public static LoadingDialog getInstance() {
        if (instance == null) {
            instance = new LoadingDialog();
        }
        return instance;
    }

    public void showLoading(Activity activity) {
        dismiss();
        dialog = new AlertDialog.Builder(activity)
                .setView(R.layout.load_view_window)
                .setCancelable(false)
                .show();
    }

    public void showLoading(Activity activity, @StringRes int loadTipRes) {
        showLoading(activity, activity.getString(loadTipRes));
    }

    public void showLoading(Activity activity, String loadTip) {
        dismiss();

        View view = LayoutInflater.from(activity).inflate(R.layout.load_view_window, null);
        TextView tvProgressTip = view.findViewById(R.id.tvProgressTip);
        tvProgressTip.setText(loadTip);

        // Checked after the earlier dialog is dismissed, so a finishing Activity ends up with no
        // loading dialog at all.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setCancelable(false)
                .show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
