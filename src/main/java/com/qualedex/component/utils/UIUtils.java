/*
 * UI helpers that rely on an application context set once through init. They convert dp and px
 * with the display density, read resources, show toasts and write to the clipboard. They move work
 * to the main thread or to the shared ThreadPool. Every method except init and getContext needs
 * init to have run.
 */
package com.qualedex.component.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.qualedex.component.utils.thread.ThreadPool;

/**
 * UI helpers on the application context that the Application hands over once through init.
 */
public class UIUtils {

    /**
     * Null until init, so every helper except getContext fails before it.
     */
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static int dipToPx(float dip) {
        // The +0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which is
        // truncated to 28.
        return (int) (dip * sContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDip(float px) {
        return (int) (px / sContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidth() {
        return sContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight() {
        // The platform's own dimen is looked up by name; 0 is returned when it isn't found.
        int resId = sContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? sContext.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(sContext, resId);
    }

    public static String getString(int resId) {
        return sContext.getString(resId);
    }

    public static void showToast(final String msg) {
        // Toast is shown through the main thread, so callers on any thread may use this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void copyTextToClip(String text) {
        ClipboardManager manager = (ClipboardManager) sContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label; it replaces the current primary clip.
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * Runs at once on the main thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        // Comparing loopers tells whether this is the main thread; if so the runnable runs before
        // this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable, long delayMillis) {
        // Always posts, even from the main thread, and runs after at least delayMillis.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public static void runOnAsyncThread(Runnable runnable) {
        ThreadPool.getInstance().runTask(runnable);
    }
}
