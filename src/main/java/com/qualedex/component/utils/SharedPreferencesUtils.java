/*
 * Static typed access to the app's default SharedPreferences through a context set by init. Every
 * call looks the preferences up again. Writes use apply, so they are saved in the background.
 */
package com.qualedex.component.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default SharedPreferences; the Application calls init once.
 */
public class SharedPreferencesUtils {

    /**
     * Holds the application context, not the one passed in, so no Activity is kept alive.
     */
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    private static SharedPreferences getPreferences() {
        // Before init runs sContext is null, so init must come before any get or put.
        return PreferenceManager.getDefaultSharedPreferences(sContext);
    }

    public static String getString(String key) {
        // Gives null when the key is absent.
        return getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static int getInt(String key) {
        // Missing keys read as 0, 0L or false; this can't be told apart from a stored zero or
        // false.
        return getPreferences().getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static long getLong(String key) {
        return getPreferences().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
