package com.qualedex.component.network;

/**
 * Contract for issuing HTTP requests. Every request carries a tag, and cancel(Object) acts on that
 * tag, so requests that may need cancelling should share a tag. Results arrive through
 * HttpResponseCallback.
 */
public interface RequestClient {

    /**
     * Get
     *
     * @param tag      Tag of the request.
     * @param url      Url
     * @param callback HttpResponseCallback
     */
    void get(Object tag, String url, HttpResponseCallback callback);

    /**
     * Get
     *
     * @param tag      Tag of the request.
     * @param url      Url of the request.
     * @param params   RequestParams
     * @param callback HttpResponseCallback
     */
    void get(Object tag, String url, RequestParams params, HttpResponseCallback callback);

    /**
     * Get
     *
     * @param tag        Tag of the request.
     * @param url        Url of the request.
     * @param params     RequestParams
     * @param headers    RequestHeaders
     * @param callback HttpResponseCallback
     */
    void get(Object tag, String url, RequestParams params, RequestHeaders headers, HttpResponseCallback callback);

    /**
     * Get
     *
     * @param tag        Tag of the request.
     * @param url        Url of the request.
     * @param params     RequestParams
     * @param headers    RequestHeaders
     * @param callback the HttpResponseCallback
     */
    void syncGet(Object tag, String url, RequestParams params, RequestHeaders headers, HttpResponseCallback callback);

    /**
     * Post
     *
     * @param tag      Tag of the request.
     * @param url      Url of the request.
     * @param callback HttpResponseCallback
     */
    void post(Object tag, String url, HttpResponseCallback callback);

    /**
     * Post
     *
     * @param tag      Tag of the request.
     * @param url      Url of the request.
     * @param params   RequestParams
     * @param callback HttpResponseCallback
     */
    void post(Object tag, String url, RequestParams params, HttpResponseCallback callback);

    /**
     * Post with form params plus extra headers. Header values go through RequestHeaders' encoding
     * rules before they are sent.
     */
    void post(Object tag, String url, RequestParams params, RequestHeaders header, HttpResponseCallback callback);

    /**
     * Post
     *
     * @param tag         Tag of the request.
     * @param url         Url of the request.
     * @param body the body content string
     * @param callback HttpResponseCallback
     */
    void post(Object tag, String url, String body, HttpResponseCallback callback);

    /**
     * Post
     *
     * @param tag         Tag of the request.
     * @param url         Url of the request.
     * @param body        String to POST
     * @param contentType String
     * @param callback    HttpResponseCallback
     */
    void post(Object tag, String url, String body, String contentType, HttpResponseCallback callback);

    /**
     * Post
     *
     * @param tag         Tag of the request.
     * @param url         Url of the request.
     * @param body        String to POST
     * @param contentType String
     * @param headers     RequestHeaders
     * @param callback    HttpResponseCallback
     */
    void post(Object tag, String url, String body, String contentType, RequestHeaders headers, HttpResponseCallback callback);

    /**
     * Post
     *
     * @param tag      Tag of the request.
     * @param url      Url of the request.
     * @param params   RequestParams
     * @param headers  RequestHeaders
     * @param callback HttpResponseCallback
     */
    void syncPost(Object tag, String url, RequestParams params, RequestHeaders headers, HttpResponseCallback callback);

    /**
     * Cancel all pending (or potentially active) requests associated with the tag.
     *
     * @param tag Tag of the request to cancel.
     */
    void cancel(Object tag);

    /**
     * Cancel all pending (or potentially active) requests associated with all tag.
     */
    void cancelAll();
}
