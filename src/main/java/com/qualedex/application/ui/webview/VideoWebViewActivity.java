/*
 * Activity that shows a web page named by the "url" and "title" extras inside a
 * VideoEnabledWebView. Its chrome client can move a playing video into a separate layout for full
 * screen. initData reads the extras that initView then uses to set the title and load the page.
 * initView also wires the full-screen toggle to window flags, the action bar and screen
 * orientation. The Activity's resume, pause and destroy steps are forwarded to the WebView. Back
 * presses go first to the chrome client, then to the web history, and only then close the screen.
 */
package com.qualedex.application.ui.webview;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qualedex.application.R;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.component.logger.Logger;
import com.qualedex.component.network.HttpRequestClient;

/**
 * 带视频播放功能的H5页面
 */
public class VideoWebViewActivity extends BaseActivity {

    /**
     * Intent extra keys that callers use to pass the page title and URL.
     */
    public final static String EXTRA_WEB_TITLE = "title";
    public final static String EXTRA_WEB_URL = "url";

    private VideoEnabledWebView mVideoEnabledWebView;
    private VideoEnabledWebChromeClient mWebChromeClient;

    protected String mPageUrl;
    protected String mPageTtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onBindLayoutResId() {
        // No layout id is given here. The layout is set inside initView instead.
        return 0;
    }

    @Override
    protected void initData() {
        mPageTtitle = getIntent().getStringExtra(EXTRA_WEB_TITLE);
        mPageUrl = getIntent().getStringExtra(EXTRA_WEB_URL);
    }

    @Override
    protected void initView() {
        // setContentView has to run before the findViewById calls below, or they would find
        // nothing.
        setContentView(R.layout.activity_webview_video);
        setActionBarTitle(mPageTtitle);

        mVideoEnabledWebView = (VideoEnabledWebView) findViewById(R.id.webView);
        initWebSetting(mVideoEnabledWebView);

        // Initialize the VideoEnabledWebChromeClient and set event handlers
        View nonVideoLayout = findViewById(R.id.nonVideoLayout);
        ViewGroup videoLayout = (ViewGroup) findViewById(R.id.videoLayout);
        //noinspection all
        View loadingView = getLayoutInflater().inflate(R.layout.layout_loading_video, null); // View to display while video is loading
        // nonVideoLayout holds the normal page, videoLayout receives the full-screen video, and
        // loadingView is shown while the video loads.
        mWebChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, mVideoEnabledWebView) {
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };
        mWebChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                // 全屏切换时调整窗口标志、标题栏和屏幕方向
                if (fullscreen) {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    // The flags are ORed in, so any other window flags already set are kept.
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    // SYSTEM_UI_FLAG_LOW_PROFILE only exists from API 14, which is why this call
                    // is guarded.
                    if (android.os.Build.VERSION.SDK_INT >= 14) {
                        //noinspection all
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                    // 全屏状态
                    hideActionBar(); //隐藏标题
                    // Full-screen video is always locked to landscape.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    // Masking with the inverse clears only these two flags and leaves the rest as
                    // they were.
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    if (android.os.Build.VERSION.SDK_INT >= 14) {
                        //noinspection all
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                    // 从全屏状态返回
                    showActionBar(); //显示标题
                    // Leaving full screen always locks the screen to portrait, whatever the
                    // orientation was before.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

            }
        });
        mVideoEnabledWebView.setWebChromeClient(mWebChromeClient);
        mVideoEnabledWebView.setWebViewClient(new InsideWebViewClient());
        // The first URL goes through the same rewriteUrl as every link followed later.
        mVideoEnabledWebView.loadUrl(HttpRequestClient.rewriteUrl(mPageUrl));
    }

    @Override
    protected void initLoad() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the WebView's own pause and resume in step with the Activity's.
        mVideoEnabledWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoEnabledWebView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the Activity is torn down. It must not be used after
        // this.
        mVideoEnabledWebView.destroy();
        super.onDestroy();
    }

    private void initWebSetting(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // 设置 WebView 支持脚本
        webSettings.setJavaScriptEnabled(true);
        // 支持通过js打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置默认字体大小
        webSettings.setDefaultFontSize(16);
        // 禁用缩放控件显示
        webSettings.setDisplayZoomControls(false);
        // 设置允许访问文件数据
        webSettings.setAllowFileAccess(true);
        // 禁用内置缩放控件
        webSettings.setBuiltInZoomControls(false);
        // 设置支持缩放
        webSettings.setSupportZoom(true);
        // 设置默认加载的可视范围是大视野范围
        webSettings.setLoadWithOverviewMode(true);
        // 设置默认编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        //DOMStorage
        webSettings.setDomStorageEnabled(true);
        // Together with setLoadWithOverviewMode, this lays the page out at its declared viewport
        // width and zooms it out to fit the screen.
        webSettings.setUseWideViewPort(true);

        // 设置当前页面适应屏幕大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // 允许http和https混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from Lollipop (API 21), so it is called only there.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only logs the new orientation; the layout is not changed here.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { //当前横屏
            Logger.d(TAG, " 现在是横屏");
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) { // 当前竖屏
            Logger.d(TAG, " 现在是竖屏");
        }
    }

    private class InsideWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link opens in this same WebView after passing through rewriteUrl. Returning
            // true tells the WebView the load has already been handled.
            view.loadUrl(HttpRequestClient.rewriteUrl(url));
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // If the chrome client returns true, it has taken the back press and nothing else runs.
        // Otherwise the WebView goes back in its history if it can, and the Activity closes only
        // when there is no page to go back to.
        if (!mWebChromeClient.onBackPressed()) {
            if (mVideoEnabledWebView.canGoBack()) {
                mVideoEnabledWebView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }
}
