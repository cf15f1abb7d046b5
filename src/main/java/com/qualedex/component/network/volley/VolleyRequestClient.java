package com.qualedex.component.network.volley;

import com.qualedex.component.network.HttpResponseCallback;
import com.qualedex.component.network.RequestClient;
import com.qualedex.component.network.RequestHeaders;
import com.qualedex.component.network.RequestParams;

/**
 * Every request method here has an empty body, so no request is sent and no callback is ever
 * invoked; callers waiting on the callback will wait forever.
 */
public class VolleyRequestClient implements RequestClient {

    public VolleyRequestClient() {
    }

    @Override
    public void get(Object tag, String url, HttpResponseCallback callback) {

    }

    @Override
    public void get(Object tag, String url, RequestParams params, HttpResponseCallback callback) {

    }

    @Override
    public void get(Object tag, String url, RequestParams params, RequestHeaders headers, HttpResponseCallback callback) {

    }

    @Override
    public void post(Object tag, String url, HttpResponseCallback callback) {

    }

    @Override
    public void post(Object tag, String url, RequestParams params, HttpResponseCallback callback) {

    }

    @Override
    public void post(Object tag, String url, RequestParams params, RequestHeaders headers, HttpResponseCallback callback) {

    }

    @Override
    public void post(Object tag, String url, String content, HttpResponseCallback callback) {

    }

    @Override
    public void post(Object tag, String url, String content, String contentType, HttpResponseCallback callback) {

    }

    @Override
    public void post(Object tag, String url, String content, String contentType, RequestHeaders headers, HttpResponseCallback callback) {

    }

    /**
     * The sync variants return void like the async ones, so any result could only reach the caller
     * through the callback, which this class never calls.
     */
    @Override
    public void syncGet(Object tag, String url, RequestParams params, RequestHeaders headers, HttpResponseCallback callback) {

    }

    @Override
    public void syncPost(Object tag, String url, RequestParams params, RequestHeaders headers,
                         HttpResponseCallback callback) {

    }

    /**
     * Cancelling by tag does nothing here because nothing was ever queued under a tag.
     */
    @Override
    public void cancel(Object tag) {

    }

    @Override
    public void cancelAll() {
    }
}
