/*
 * Photo-pick callback: subclasses must implement onSuccess, while onFailure does nothing by
 * default.
 */
package com.qualedex.application.ui.webview;

import java.util.List;

public abstract class UploadImageTakeResult {

    public abstract void onSuccess(List<String> paths);

    public void onFailure(String error) {
    }
}
