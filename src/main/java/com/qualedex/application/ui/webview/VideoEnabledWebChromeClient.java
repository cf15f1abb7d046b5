package com.qualedex.application.ui.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Plays a page's video full screen: the video view the page hands over is put into the video
 * layout in place of the normal content, and taken out again when the page or Back ends it.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    private final View mNonVideoLayout;
    private final ViewGroup mVideoLayout;
    private final View mLoadingView;
    private final VideoEnabledWebView mWebView;
    private View mVideoView;
    private CustomViewCallback mVideoViewCallback;
    private ToggledFullscreenCallback mToggledFullscreenCallback;

    public VideoEnabledWebChromeClient(View nonVideoLayout, ViewGroup videoLayout, View loadingView, VideoEnabledWebView webView) {
        mNonVideoLayout = nonVideoLayout;
        mVideoLayout = videoLayout;
        mLoadingView = loadingView;
        mWebView = webView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        mToggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        mVideoView = view;
        // Kept so the WebView can be told when full screen ends.
        mVideoViewCallback = callback;
        mNonVideoLayout.setVisibility(View.INVISIBLE);
        mVideoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mVideoLayout.setVisibility(View.VISIBLE);
        if (mToggledFullscreenCallback != null) {
            mToggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public void onHideCustomView() {
        // Returns early, so hiding twice (page and Back both ending it) acts only once.
        if (mVideoView == null) {
            return;
        }
        mVideoLayout.removeView(mVideoView);
        mVideoLayout.setVisibility(View.INVISIBLE);
        mNonVideoLayout.setVisibility(View.VISIBLE);
        mVideoView = null;
        if (mVideoViewCallback != null) {
            // Tells the WebView the video view is gone so the page can carry on inline.
            mVideoViewCallback.onCustomViewHidden();
        }
        // Focus goes back to the page once the normal layout is visible again.
        mWebView.requestFocus();
        if (mToggledFullscreenCallback != null) {
            mToggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Shown by the WebView while a video is loading.
        return mLoadingView;
    }

    /**
     * Leaves full screen if a video is shown there; false when there was nothing to leave.
     */
    public boolean onBackPressed() {
        // Back is consumed only while a video is full screen.
        if (mVideoView == null) {
            return false;
        }
        onHideCustomView();
        return true;
    }

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }
}
