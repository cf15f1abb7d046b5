package com.qualedex.application.ui.webview;

import java.util.List;

/**
 * The local paths of the images picked for the page, or why none were.
 */
public interface JsUploadImageTakeResultCallback {

    /**
     * Local file paths, one per picked image, in pick order.
     */
    void onSuccess(List<String> list);

    void onFailure(String message);
}
