/*
 * Wraps one SharedPreferences file behind a lazily created singleton that holds no state of its
 * own; every call looks the file up again through Utils.getApp(). Reads fall back to "", false or
 * -1 for missing keys.
 */
package com.zzh.myframework.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences ("spUtils"). The put methods with commit = true write synchronously.
 */
public final class SPUtils {

    private static SPUtils sInstance;

    private SPUtils() {
    }

    /**
     * Synchronized so that concurrent first calls still share one instance.
     */
    public static synchronized SPUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SPUtils();
        }
        return sInstance;
    }

    public void put(String key, String value) {
        put(key, value, false);
    }

    public void put(String key, String value, boolean isCommit) {
        SharedPreferences.Editor editor = sp().edit().putString(key, value);
        if (isCommit) {
            // commit writes to disk on the calling thread before returning, and its result is
            // ignored.
            editor.commit();
        } else {
            // apply updates memory at once and writes to disk in the background.
            editor.apply();
        }
    }

    public void put(String key, boolean value) {
        put(key, value, false);
    }

    public void put(String key, boolean value, boolean isCommit) {
        SharedPreferences.Editor editor = sp().edit().putBoolean(key, value);
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public void put(String key, long value, boolean isCommit) {
        SharedPreferences.Editor editor = sp().edit().putLong(key, value);
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public void remove(String key, boolean isCommit) {
        SharedPreferences.Editor editor = sp().edit().remove(key);
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    public boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public long getLong(String key) {
        // A stored -1 reads the same as a missing key.
        return sp().getLong(key, -1L);
    }

    /**
     * Looked up on each use, so a new application instance (as in tests) gets its own file.
     */
    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }
}
