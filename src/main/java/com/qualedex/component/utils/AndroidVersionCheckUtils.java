/*
 * Compares the device API level with M, O and Q: true when it is at or above that level.
 */
package com.qualedex.component.utils;

import android.os.Build;

/**
 * SDK level checks.
 */
public class AndroidVersionCheckUtils {

    public static boolean hasM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean hasQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * True on API levels below Q.
     */
    public static boolean beforeQ() {
        return !hasQ();
    }
}
