package com.qualedex.application.ui.webview;

/**
 * What the page's JS bridge asks of the screen that shows it.
 */
public interface JsListener {

    /**
     * count arrives as text. WebViewActivity turns it into a pick limit of at least 1.
     */
    void takePhoto(String count, String sizeType, String sourceType, JsUploadImageTakeResultCallback callback);

    void openQRCodeScan();
}
