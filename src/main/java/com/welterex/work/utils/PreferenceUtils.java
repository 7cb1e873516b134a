/*
 * Reads and writes single SharedPreferences values: name picks the private preferences file and
 * key picks the entry in it. Every write uses commit, which saves to disk synchronously on the
 * calling thread before returning. Reads fall back to 0, false or null, so a stored 0 or false
 * cannot be told apart from a missing entry.
 */
package com.welterex.work.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.welterex.work.App;

public final class PreferenceUtils {


    // 存取 Integer
    public static void putInt(String name, String key, int value) {
        SharedPreferences preferences = App.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(String name, String key) {
        SharedPreferences preferences = App.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences.getInt(key, 0);
    }

    // 存取 Boolean
    public static void putBoolean(String name, String key, boolean value) {
        SharedPreferences preferences = App.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(String name, String key) {
        SharedPreferences preferences = App.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, false);
    }

    // 存取 String
    public static void putString(String name, String key, String value) {
        SharedPreferences preferences = App.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(String name, String key) {
        SharedPreferences preferences = App.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        // A null result is how callers such as the base data version check detect that nothing has
        // been saved yet.
        return preferences.getString(key, null);
    }
}
