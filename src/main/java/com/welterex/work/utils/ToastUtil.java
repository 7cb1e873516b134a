/*
 * Shows long toasts through the application context, so callers need no Activity; one overload
 * takes a string resource id and the other a ready message.
 */
package com.welterex.work.utils;

import android.support.annotation.StringRes;
import android.widget.Toast;

import com.welterex.work.App;

public final class ToastUtil {
    public static void showToast(@StringRes int resId) {
        Toast.makeText(App.getInstance(), App.getInstance().getString(resId), Toast.LENGTH_LONG).show();
    }

    public static void showToast(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_LONG).show();
    }
}
