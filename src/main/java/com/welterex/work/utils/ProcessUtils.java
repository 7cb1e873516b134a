package com.welterex.work.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Whether the app's process is running, so that a tapped notification can go straight to its
 * screen or start the app first.
 */
public final class ProcessUtils {

    public static boolean isAppProcessAlive(Context context, String processName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.processName.equals(processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
