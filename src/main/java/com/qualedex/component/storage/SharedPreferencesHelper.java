/*
 * Wraps one private SharedPreferences file, chosen by name, with typed put and get calls. Every
 * write opens its own editor and applies it, so each call is saved on its own.
 */
package com.qualedex.component.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helper: one named preferences file, each change applied at once.
 */
class SharedPreferencesHelper {

    private final SharedPreferences mPreferences;

    /**
     * Builds a new helper on each call and caches nothing; helpers given the same name all work on
     * the same preferences file.
     */
    public static SharedPreferencesHelper getInstance(Context context, String name) {
        return new SharedPreferencesHelper(context, name);
    }

    private SharedPreferencesHelper(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // later get sees the new value without waiting.
        mPreferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void putFloat(String key, float value) {
        mPreferences.edit().putFloat(key, value).apply();
    }

    public void putLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        // The default is returned only when the key is absent; a key stored under another type
        // makes SharedPreferences throw ClassCastException.
        return mPreferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return mPreferences.getFloat(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return mPreferences.getLong(key, defaultValue);
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }

    public void clear() {
        // clear() removes every key in this file, not only those written through this helper.
        mPreferences.edit().clear().apply();
    }
}
