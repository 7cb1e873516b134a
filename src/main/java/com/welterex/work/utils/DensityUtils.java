/*
 * Converts dp and sp values to pixels using the system display metrics, rounding to the nearest
 * pixel.
 */
package com.welterex.work.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtils {

    // dp To px
    public static int dpToPx(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int densityDpi = metrics.densityDpi;
        // densityDpi / 160 is the scale factor: at 480 dpi, 10dp gives 10 * 3 + 0.5 = 30.5,
        // truncated to 30.
        float density = densityDpi / 160f;
        return (int) (dp * density + 0.5f);
    }

    // sp To px
    public static int spToPx(float sp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float scaledDensity = metrics.scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }
}
