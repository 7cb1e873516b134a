package com.welterex.work.utils;

import android.content.Context;

/**
 * Measures of the system navigation bar, for screens that draw beneath it.
 */
public class NavigationBarUtils {

    /** The navigation bar's height in pixels, from the framework's dimension; 0 when it has none. */
    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
