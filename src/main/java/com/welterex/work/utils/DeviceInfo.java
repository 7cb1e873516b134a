/*
 * Supplies a stable device identifier. getImei returns the value cached under "imei" in the
 * "setting" preferences and only calls getDeviceId when that is empty; it then stores the result,
 * so later calls never query the telephony service again.
 */
package com.welterex.work.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DeviceInfo {
    private static final String TAG = "z";

    public static String getImei(final Context context) {
        String imei = PreferenceUtils.getString("setting", "imei");
        if (TextUtils.isEmpty(imei)) {
            imei = getDeviceId(context);
            // getDeviceId yields null without READ_PHONE_STATE and "" on any exception. isEmpty
            // catches both, and each of these cases, like the fixed value compared here, falls
            // back to CommonUtils.randomUuid.
            if (TextUtils.isEmpty(imei) || "000000000000000".equals(imei))
                imei = CommonUtils.randomUuid();

            PreferenceUtils.putString("setting", "imei", imei);
        }
        return imei;
    }

    public static String getDeviceId(final Context context) {
        try {
            final TelephonyManager tm = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            return tm.getDeviceId();

        } catch (Exception e) {
            return "";
        }
    }
}
