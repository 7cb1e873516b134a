/*
 * Handles the end of a session. It shows a re-login dialog when the session is rejected, and its
 * logout signs out of TIMManager and restarts the app at LoginActivity. It also runs a
 * double-press exit check. Static fields keep the current dialog, the context it belongs to and
 * the last back-press time across calls.
 */
package com.welterex.work.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.manager.LoginStore;
import com.welterex.work.ui.activity.login.LoginActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

public final class SessionHelper {
    private static long lastBackPressTime;
    private static AlertDialog reLoginDialog;
    private static Context reLoginContext;

    /**
     * Clears the stored password first. The dialog is rebuilt only when none exists or the context
     * has changed, so repeated calls from one screen reuse it and never stack a second copy.
     */
    public static final void showReLoginDialog(final Context context, String message) {
        LoginStore.setPassword(null);
        if (reLoginDialog == null || reLoginContext != context) {
            reLoginContext = context;
            reLoginDialog = new AlertDialog.Builder(context).setTitle(R.string.dialog_re_login_title)
                    .setMessage(message).setCancelable(false).setNegativeButton(R.string.dialog_re_login_negativeButton, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Dropping the reference makes the next call build a fresh dialog.
                            reLoginDialog = null;
                            logout(context);
                        }
                    }).create();
        }
        if (!reLoginDialog.isShowing()) {
            reLoginDialog.show();
        }
    }

    public static final void logout(Context context) {
        // The sign-out runs asynchronously and only a failure is logged; navigation to login goes
        // ahead without waiting for it.
        TIMManager.getInstance().logout(new TIMCallBack() {
            public void onError(int i, String s) {
                LogUtils.log("logout failed. code: " + i + " errmsg: " + s);
            }

            public void onSuccess() {
            }
        });

        LoginStore.setPassword(null);
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK leaves login as the only screen in the task, and NEW_TASK is required because
        // the activity is started from the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("logout", true);
        App.getInstance().startActivity(intent);
    }

    /**
     * Returns true only for a press within 2000 ms of the press that showed the toast; any earlier
     * or later press shows the toast and restarts the window.
     */
    public static final boolean confirmExit(Activity activity) {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtil.showToast(R.string.exit_again_message);
            lastBackPressTime = System.currentTimeMillis();
            return false;
        }
        return true;
    }
}
