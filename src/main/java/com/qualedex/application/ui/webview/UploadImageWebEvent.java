/*
 * Host hook that picks photos and reports their paths to the given result.
 */
package com.qualedex.application.ui.webview;

public interface UploadImageWebEvent {

    void takePhoto(String count, String sizeType, String sourceType, UploadImageTakeResult result);
}
