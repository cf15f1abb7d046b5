/*
 * Receives the typed outcome of a request. Only success and failure must be implemented; the
 * start, finish, cancel, progress and raw failure body hooks do nothing by default.
 */
package com.qualedex.application.http.base;

public abstract class HttpResponseHandler<T> {

    public void onStart() {

    }

    public void onFinish() {

    }

    public abstract void onSuccess(T data);

    public void onFailureResponseBody(int statusCode, String responseBody) {

    }

    public abstract void onFailure(int errorCode, String errorMessage);

    public void onCancel() {
    }

    public void onProgress(long bytesWritten, long totalSize, long speed) {
    }
}
