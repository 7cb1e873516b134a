package com.welterex.mylibraries.datepicker;

import android.support.v7.app.AppCompatDelegate;
import android.view.Menu;

import java.lang.reflect.Method;

/**
 * Once-per-process setup the screens share, and showing icons in the overflow menu.
 */
public class AppInitializer {

    private static boolean initialized;

    /** Lets vector drawables be used from resources on old platform versions; runs once. */
    public static synchronized void initialize() {
        if (!initialized) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            initialized = true;
        }
    }

    /** Shows (or hides) the icons of the items in the overflow menu, which the menu hides by default. */
    public static void setMenuStyle(Menu menu, boolean showIcons) {
        if (menu == null) {
            return;
        }
        try {
            Method method = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
            method.setAccessible(true);
            method.invoke(menu, showIcons);
        } catch (Exception e) {
            // A menu without optional icons keeps its default look.
        }
    }
}
