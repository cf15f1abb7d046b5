/*
 * A WebView with JavaScript and DOM storage turned on and a thin horizontal progress bar added as
 * a child view. Its own WebChromeClient copies each progress value to the bar and hides the bar at
 * 100.
 */
package com.qualedex.application.ui.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.qualedex.component.utils.UIUtils;

/**
 * WebView with a thin loading bar along its top that follows the page's progress and hides when
 * the page is loaded.
 */
public class ProgressWebView extends WebView {

    private final ProgressBar mProgressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The horizontal style gives a determinate bar; a max of 100 matches the 0 to 100 range
        // that onProgressChanged reports.
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        // WebView.LayoutParams takes width, height, x and y, so the bar spans the full width, is
        // 2dp tall and is pinned at the top-left corner.
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dipToPx(2f), 0, 0));
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Set in the constructor; a later setWebChromeClient from outside replaces this client and
        // the bar stops following progress.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Shown again whenever progress drops below 100, for example when a new page
                // starts loading.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }
}
