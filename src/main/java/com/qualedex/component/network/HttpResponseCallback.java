/*
 * Callbacks for one network request's lifecycle: start, progress, success or failure, cancel,
 * finish.
 */
package com.qualedex.component.network;

/**
 * 网络请求回调
 */
public interface HttpResponseCallback {

    void onSuccess(int responseCode, String response);

    void onFailure(int responseCode, String errorResponse);

    void onStart();

    void onProgress(long current, long total, long speed);

    void onFinish();

    void onCancel();
}
