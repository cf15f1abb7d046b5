/*
 * Reads the title, url and refresh extras in initData, sets up the WebView, its bridge and its
 * clients in initView, and loads the rewritten url in initLoad. The page's bridge calls reach this
 * activity through JsToAndroidModule. Image picking and QR scanning each start a result activity
 * under their own request code, and onActivityResult sends the outcome back: picked paths to the
 * page's stored callback, scan text to the module. Back first walks the WebView's history before
 * leaving the screen.
 */
package com.qualedex.application.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.apkfuns.jsbridge.JsBridge;
import com.king.zxing.CameraScan;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.databinding.ActivityWebviewBinding;
import com.qualedex.application.ui.base.BaseBindingActivity;
import com.qualedex.application.ui.qrcode.QRCodeScanActivity;
import com.qualedex.component.mediapacker.MediaPicker;
import com.qualedex.component.network.HttpRequestClient;
import com.qualedex.component.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * In-app browser. Extras: "title" (when absent the page's own title is shown), "url" (sent through
 * the k3.server setting) and "refresh" (pull to reload). The page reaches the app through the JS
 * bridge: picking images and scanning a QR code.
 */
public class WebViewActivity extends BaseBindingActivity<ActivityWebviewBinding> implements JsListener {

    /**
     * The protocol name passed to JsBridge; the page's scripts must use the same name to reach the
     * module.
     */
    private static final String JS_PROTOCOL = "K3Bridge";
    private static final int REQUEST_CODE_PICK_IMAGE = 1;
    private static final int REQUEST_CODE_SCAN = 2;

    private String mTitle;
    private String mUrl;
    private boolean mRefresh;
    private JsToAndroidModule mJsModule;
    private JsBridge mJsBridge;
    /**
     * Set by takePhoto and cleared after one result, so each pick request is answered only once; a
     * second takePhoto before a result replaces the stored callback.
     */
    private JsUploadImageTakeResultCallback mTakeResultCallback;

    @Override
    protected ActivityWebviewBinding onViewBinding() {
        return ActivityWebviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // a string, or a string resource id (the push notifications pass R.string.app_name)
        Object title = getIntent().getExtras() == null ? null : getIntent().getExtras().get("title");
        // An Integer is resolved with getString and a String is used as it is; when the extra is
        // absent the value stays null, which lets onReceivedTitle show the page's own title.
        mTitle = title instanceof Integer ? getString((Integer) title) : (String) title;
        mUrl = getIntent().getStringExtra("url");
        mRefresh = getIntent().getBooleanExtra("refresh", false);
    }

    @Override
    protected void initView() {
        super.initView();
        setActionBarTitle(mTitle == null ? "" : mTitle);

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mJsModule = new JsToAndroidModule();
        mJsModule.setJsListener(this);
        // The bridge is built once, but its script is injected again after each load in
        // onPageFinished.
        mJsBridge = new JsBridge(binding.webView, JS_PROTOCOL, mJsModule);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
                // Stops the pull-to-refresh spinner once a reload started by the swipe has
                // finished.
                binding.swipeRefreshLayout.setRefreshing(false);
                // Every finished load, including reloads and back navigation, gets the bridge
                // script again.
                mJsBridge.injectJs();
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Checked on each title change, so with an empty or missing title extra the bar
                // follows each new page title.
                if (TextUtils.isEmpty(mTitle)) {
                    setActionBarTitle(title);
                }
            }
        });
        // The refresh listener is always attached, but the swipe gesture works only when the
        // "refresh" extra was true.
        binding.swipeRefreshLayout.setEnabled(mRefresh);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> binding.webView.reload());
    }

    @Override
    protected void initLoad() {
        binding.webView.loadUrl(HttpRequestClient.rewriteUrl(mUrl));
    }

    @Override
    public void takePhoto(String count, String sizeType, String sourceType, JsUploadImageTakeResultCallback callback) {
        mTakeResultCallback = callback;
        // The count parses to at least 1: "3" gives 3, "0" or "-2" gives 1, and null or "abc"
        // throws NumberFormatException and keeps the default of 1.
        int max = 1;
        try {
            max = Math.max(1, Integer.parseInt(count));
        } catch (NumberFormatException ignored) {
        }
        AppController.startPickMediaActivity(this, max, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    public void openQRCodeScan() {
        startActivityForResult(new Intent(this, QRCodeScanActivity.class), REQUEST_CODE_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pick results are ignored when no page callback is waiting.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && mTakeResultCallback != null) {
            if (resultCode == Activity.RESULT_OK) {
                List<String> paths = new ArrayList<>();
                // Paths are reported in the order the picker returns them.
                for (Uri uri : MediaPicker.obtainResult(data)) {
                    paths.add(FileUtils.getPath(this, uri));
                }
                mTakeResultCallback.onSuccess(paths);
            } else {
                // Any result other than RESULT_OK, including a cancelled picker, reaches the page
                // as a failure with the message "cancel".
                mTakeResultCallback.onFailure("cancel");
            }
            mTakeResultCallback = null;
        } else if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            // Only successful scans are passed on; a cancelled scan sends nothing back to the
            // page.
            mJsModule.qrCodeScanSuccessCallback(CameraScan.parseScanResult(data));
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the screen only when there is no
        // earlier page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        binding.webView.destroy();
        super.onDestroy();
    }
}
