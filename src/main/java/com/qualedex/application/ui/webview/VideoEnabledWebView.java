package com.qualedex.application.ui.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView whose HTML5 videos can go full screen: hardware acceleration is kept on and media may
 * start without a gesture; VideoEnabledWebChromeClient moves the video view in and out.
 */
public class VideoEnabledWebView extends WebView {

    public VideoEnabledWebView(Context context) {
        this(context, null);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Video in a WebView needs a hardware layer to draw.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        // Lets the page start media without a tap.
        getSettings().setMediaPlaybackRequiresUserGesture(false);
    }
}
