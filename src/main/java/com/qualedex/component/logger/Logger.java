package com.qualedex.component.logger;

import android.util.Log;

/**
 * Log output through android.util.Log; a null message is logged as "null".
 */
public class Logger {

    public static void d(String tag, String msg) {
        // String.valueOf keeps a null message from reaching Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, Throwable tr) {
        // The throwable's toString is the message, and its stack trace follows it.
        Log.d(tag, String.valueOf(tr), tr);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
