/*
 * Subclasses WebView so that each constructor passes its context through getFixedContext before it
 * reaches WebView. On API levels 21 and 22, that method replaces the context with one built from
 * an empty Configuration. On every other level, the caller's context passes through unchanged.
 * Each constructor mirrors one of WebView's own signatures, including the privateBrowsing form,
 * and adds no other behavior.
 */
package com.qualedex.application.ui.webview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle) {
        super(getFixedContext(context), attrs, defStyle);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyle, defStyleRes);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyle, privateBrowsing);
    }

    public static Context getFixedContext(Context context) {
        // On Android 5.0-5.1 the WebView gets a fresh configuration context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        }
        // API 23 and above, and anything below 21, keep the original context.
        return context;
    }
}
