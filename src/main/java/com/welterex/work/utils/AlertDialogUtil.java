/*
 * Builds and shows AlertDialogs from either raw strings or string resource ids. Every showAlert
 * overload resolves its ids through the Context and forwards to the eight-argument String version.
 * The overloads fill in defaults: no title, the app_ok text as the positive label, no negative
 * button, and cancelable true unless a flag is passed. That final method alone decides what
 * appears: it bails out for a null Context or a finishing Activity, and adds a title or button
 * only when its text is non-empty. The class holds no state beyond its lazily created single
 * instance.
 */
package com.welterex.work.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.welterex.work.R;

public class AlertDialogUtil {

    /**
     * Created on the first getInstance call; the class has no other fields, so the instance only
     * groups the methods.
     */
    private static AlertDialogUtil instance;

    private AlertDialogUtil() {
    }

    public static AlertDialogUtil getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (AlertDialogUtil.class) {
                if (instance == null) {
                    instance = new AlertDialogUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Message-only alert with a single OK button whose click just closes the dialog.
     */
    public void showAlert(Context context, String message) {
        showAlert(context, message, null);
    }

    public void showAlert(Context context, @StringRes int messageId) {
        // The id is resolved before delegating, so an unknown id throws here from getString rather
        // than inside the builder.
        showAlert(context, context.getString(messageId), null);
    }

    public void showAlert(Context context, String message, DialogInterface.OnClickListener ok) {
        showAlert(context,
                null,
                message,
                context.getString(R.string.app_ok),
                ok,
                null,
                null,
                true);
    }

    /**
     * Same as the three-argument form but lets the caller stop back-press or outside touches from
     * dismissing the dialog.
     */
    public void showAlert(Context context,
                          String message,
                          DialogInterface.OnClickListener ok,
                          boolean cancelable) {
        showAlert(context,
                null,
                message,
                context.getString(R.string.app_ok),
                ok,
                null,
                null,
                cancelable);
    }

    public void showAlert(Context context,
                          @StringRes int messageId,
                          @StringRes int okId,
                          DialogInterface.OnClickListener ok) {
        showAlert(context,
                null,
                context.getString(messageId),
                context.getString(okId),
                ok,
                null,
                null,
                true);
    }

    /**
     * Both button labels are resolved eagerly, so cancelId must be a real string id even when the
     * caller passes a null cancel listener.
     */
    public void showAlert(Context context,
                          String message,
                          @StringRes int okId,
                          DialogInterface.OnClickListener ok,
                          @StringRes int cancelId,
                          DialogInterface.OnClickListener cancel) {
        showAlert(context,
                null,
                message,
                context.getString(okId),
                ok,
                context.getString(cancelId),
                cancel,
                true);
    }

    public void showAlert(Context context,
                          @StringRes int messageId,
                          @StringRes int okId,
                          DialogInterface.OnClickListener ok,
                          @StringRes int cancelId,
                          DialogInterface.OnClickListener cancel) {
        showAlert(context,
                null,
                context.getString(messageId),
                context.getString(okId),
                ok,
                context.getString(cancelId),
                cancel,
                true);
    }

    /**
     * Title comes from a resource while the message stays a raw string, which suits messages built
     * at runtime.
     */
    public void showAlert(Context context,
                          @StringRes int titleId,
                          String message,
                          @StringRes int okId,
                          DialogInterface.OnClickListener ok,
                          @StringRes int cancelId,
                          DialogInterface.OnClickListener cancel) {
        showAlert(context,
                context.getString(titleId),
                message,
                context.getString(okId),
                ok,
                context.getString(cancelId),
                cancel,
                true);
    }

    public void showAlert(Context context,
                          @StringRes int titleId,
                          String message,
                          @StringRes int okId,
                          DialogInterface.OnClickListener ok,
                          @StringRes int cancelId,
                          DialogInterface.OnClickListener cancel,
                          boolean cancelable) {
        showAlert(context,
                context.getString(titleId),
                message,
                context.getString(okId),
                ok,
                context.getString(cancelId),
                cancel,
                cancelable);
    }

    public void showAlert(Context context,
                          @StringRes int titleId,
                          @StringRes int messageId,
                          @StringRes int okId,
                          DialogInterface.OnClickListener ok,
                          @StringRes int cancelId,
                          DialogInterface.OnClickListener cancel) {
        showAlert(context,
                context.getString(titleId),
                context.getString(messageId),
                context.getString(okId),
                ok,
                context.getString(cancelId),
                cancel,
                true);
    }

    public void showAlert(Context context,
                          @StringRes int titleId,
                          @StringRes int messageId,
                          @StringRes int okId,
                          DialogInterface.OnClickListener ok,
                          @StringRes int cancelId,
                          DialogInterface.OnClickListener cancel,
                          boolean cancelable) {
        showAlert(context,
                context.getString(titleId),
                context.getString(messageId),
                context.getString(okId),
                ok,
                context.getString(cancelId),
                cancel,
                cancelable);
    }

    public void showAlert(Context context,
                          String title,
                          String message,
                          String okStr,
                          DialogInterface.OnClickListener ok,
                          String cancelStr,
                          DialogInterface.OnClickListener cancel,
                          boolean cancelable) {

        // Nothing is shown and no listener runs when there is no Context, so callers get no signal
        // that the alert was skipped.
        if (context == null) {
            return;
        }

        // A finishing Activity is skipped because its window is going away; non-Activity contexts
        // pass straight through to the builder.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }

        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        // TextUtils.isEmpty treats null and empty alike, so passing null for title, okStr or
        // cancelStr simply omits that element.
        if (!TextUtils.isEmpty(title)) {
            alert.setTitle(title);
        }

        if (!TextUtils.isEmpty(okStr)) {
            // A null listener still gives a working button, because the AlertDialog closes itself
            // after the click.
            alert.setPositiveButton(okStr, ok);
        }

        if (!TextUtils.isEmpty(cancelStr)) {
            alert.setNegativeButton(cancelStr, cancel);
        }

        // The message is set without a check; a null message just leaves the dialog with no body
        // text.
        alert.setMessage(message)
                .setCancelable(cancelable);

        alert.show();
    }
}
