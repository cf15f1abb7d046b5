/*
 * Every public call builds one HttpRequest and hands it to one of two paths. GET and form POST
 * requests are built by buildGet or buildPost; a raw string body is built directly. enqueue gives
 * the request to Volley's queue, while execute performs it on the calling thread through its own
 * BasicNetwork and calls the delivery methods itself. HttpRequest carries the caller's callback,
 * headers and body, and parseNetworkResponse stores the status, byte count and speed in its fields
 * for deliverResponse to report. Cancellation walks the queue with a filter that fires onCancel
 * for each matching request not yet cancelled.
 */
package com.qualedex.component.network.volley;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.qualedex.component.network.HttpResponseCallback;
import com.qualedex.component.network.RequestClient;
import com.qualedex.component.network.RequestHeaders;
import com.qualedex.component.network.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * RequestClient over Volley. Form parameters go in the query string (get) or as an
 * application/x-www-form-urlencoded body (post); a post whose params hold a File goes as
 * multipart/form-data. Asynchronous results arrive on the main thread: onStart when queued,
 * onProgress with the received body, then onSuccess or onFailure (status 0 when no response came)
 * and onFinish; cancel calls onCancel instead. The sync variants run on the calling thread.
 */
public class VolleyRequestClient implements RequestClient {

    /**
     * Socket timeout for every request; with zero retries it is the whole time budget for the
     * single attempt.
     */
    private static final int TIMEOUT_MS = 15000;
    private static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded; charset=UTF-8";
    private static final String CONTENT_TYPE_TEXT = "text/plain; charset=UTF-8";

    /**
     * Volley queue for asynchronous calls, built from the application context, so no activity
     * context is retained by it.
     */
    private final RequestQueue mRequestQueue;
    /**
     * Separate network used only by execute for the sync calls; those requests bypass the queue,
     * its dispatcher threads and its cache.
     */
    private final Network mNetwork = new BasicNetwork(new HurlStack());

    public VolleyRequestClient(Context context) {
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    @Override
    public void get(Object tag, String url, HttpResponseCallback callback) {
        get(tag, url, null, null, callback);
    }

    @Override
    public void get(Object tag, String url, RequestParams params, HttpResponseCallback callback) {
        get(tag, url, params, null, callback);
    }

    @Override
    public void get(Object tag, String url, RequestParams params, RequestHeaders headers, HttpResponseCallback callback) {
        enqueue(buildGet(tag, url, params, headers, callback));
    }

    @Override
    public void post(Object tag, String url, HttpResponseCallback callback) {
        // The cast picks the RequestParams overload, since a bare null here would be ambiguous
        // with the String-content overloads.
        post(tag, url, (RequestParams) null, null, callback);
    }

    @Override
    public void post(Object tag, String url, RequestParams params, HttpResponseCallback callback) {
        post(tag, url, params, null, callback);
    }

    @Override
    public void post(Object tag, String url, RequestParams params, RequestHeaders headers, HttpResponseCallback callback) {
        enqueue(buildPost(tag, url, params, headers, callback));
    }

    @Override
    public void post(Object tag, String url, String content, HttpResponseCallback callback) {
        // Content given without a type is sent as UTF-8 plain text.
        post(tag, url, content, CONTENT_TYPE_TEXT, callback);
    }

    @Override
    public void post(Object tag, String url, String content, String contentType, HttpResponseCallback callback) {
        post(tag, url, content, contentType, null, callback);
    }

    @Override
    public void post(Object tag, String url, String content, String contentType, RequestHeaders headers, HttpResponseCallback callback) {
        // Null content is sent as an empty body; text is encoded as UTF-8 whatever charset
        // contentType names.
        byte[] body = content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8);
        // No multipart params are passed, so getBody returns these bytes as they are.
        enqueue(new HttpRequest(Request.Method.POST, tag, url, contentType, body, null, headers, callback));
    }

    @Override
    public void syncGet(Object tag, String url, RequestParams params, RequestHeaders headers, HttpResponseCallback callback) {
        // Blocks the calling thread until the response or error is delivered, and the callbacks
        // run on this thread too.
        execute(buildGet(tag, url, params, headers, callback));
    }

    @Override
    public void syncPost(Object tag, String url, RequestParams params, RequestHeaders headers,
                         HttpResponseCallback callback) {
        execute(buildPost(tag, url, params, headers, callback));
    }

    /**
     * Cancels the queued requests whose tag is this same object; each one gets onCancel.
     */
    @Override
    public void cancel(final Object tag) {
        mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                // The identity comparison means an equal but distinct tag object does not match;
                // && keeps cancelled, and so onCancel, from running for other tags.
                return request.getTag() == tag && cancelled(request);
            }
        });
    }

    @Override
    public void cancelAll() {
        mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                // cancelled always returns true, so every queued request is cancelled.
                return cancelled(request);
            }
        });
    }

    /**
     * Runs inside the queue's filter before Volley marks the request cancelled; the isCanceled
     * check keeps a request already cancelled from getting onCancel a second time. Returning true
     * selects the request for cancelling.
     */
    private static boolean cancelled(Request<?> request) {
        if (!request.isCanceled() && request instanceof HttpRequest) {
            ((HttpRequest) request).mCallback.onCancel();
        }
        return true;
    }

    private static HttpRequest buildGet(Object tag, String url, RequestParams params, RequestHeaders headers, HttpResponseCallback callback) {
        // Null params add nothing; otherwise the encoded param string becomes the query.
        String query = params == null ? "" : params.getParamString();
        if (!query.isEmpty()) {
            url = url + (url.indexOf('?') < 0 ? '?' : '&') + query;
        }
        return new HttpRequest(Request.Method.GET, tag, url, null, null, null, headers, callback);
    }

    private static HttpRequest buildPost(Object tag, String url, RequestParams params, RequestHeaders headers, HttpResponseCallback callback) {
        // Any file param switches the whole body to multipart, and plain params then go as text
        // parts beside the files.
        if (params != null && !params.getFileParams().isEmpty()) {
            // The time suffix makes the boundary vary between requests; it is kept only in the
            // content type, from which buildMultipartBody reads it back.
            String boundary = "----K3FormBoundary" + System.nanoTime();
            // The body is left null and the params are kept, so the files are read when Volley
            // asks for the body, not here.
            return new HttpRequest(Request.Method.POST, tag, url, "multipart/form-data; boundary=" + boundary,
                    null, params, headers, callback);
        }
        // Without files the params are sent form-encoded; null params give an empty body.
        String form = params == null ? "" : params.getParamString();
        return new HttpRequest(Request.Method.POST, tag, url, CONTENT_TYPE_FORM,
                form.getBytes(StandardCharsets.UTF_8), null, headers, callback);
    }

    private void enqueue(HttpRequest request) {
        // onStart runs on the caller's thread before the request is queued, so it precedes every
        // other callback for that request.
        request.mCallback.onStart();
        mRequestQueue.add(request);
    }

    private void execute(HttpRequest request) {
        request.mCallback.onStart();
        try {
            // May throw VolleyError, for instance on an error status or a timeout; the multipart
            // body is also built inside this call.
            NetworkResponse response = mNetwork.performRequest(request);
            // Parses, then delivers, in the same order the queue would, so the status and speed
            // fields are filled before deliverResponse reads them.
            request.deliverResponse(request.parseNetworkResponse(response).result);
        } catch (VolleyError e) {
            request.deliverError(e);
        } catch (RuntimeException e) {
            // A RuntimeException, such as one wrapping a file read failure from
            // buildMultipartBody, becomes a VolleyError with no network response, so the callback
            // gets status 0.
            request.deliverError(new VolleyError(e));
        }
    }

    /**
     * Volley request whose String result is the decoded body; it holds the caller's callback and
     * sends every result to it itself.
     */
    private static class HttpRequest extends Request<String> {

        /**
         * Null for GET, which makes getBodyContentType fall back to Volley's default.
         */
        private final String mContentType;
        /**
         * Prepared body bytes; null for GET and for multipart posts.
         */
        private final byte[] mBody;
        /**
         * Set for a multipart body, which is built from these on the network thread.
         */
        private final RequestParams mMultipartParams;
        /**
         * Extra headers to send; null adds none.
         */
        private final RequestHeaders mHeaders;
        private final HttpResponseCallback mCallback;
        /**
         * Written by parseNetworkResponse and read afterwards by deliverResponse.
         */
        private int mStatusCode;
        private long mReceivedLength;
        /**
         * Bytes per second, computed in parseNetworkResponse.
         */
        private long mReceivedSpeed;

        HttpRequest(int method, Object tag, String url, String contentType, byte[] body,
                    RequestParams multipartParams, RequestHeaders headers, HttpResponseCallback callback) {
            // No Volley error listener is passed because deliverError is overridden instead.
            super(method, url, null);
            mContentType = contentType;
            mBody = body;
            mMultipartParams = multipartParams;
            mHeaders = headers;
            mCallback = callback;
            setTag(tag);
            // Responses are neither taken from nor stored in Volley's cache.
            setShouldCache(false);
            // Timeout of TIMEOUT_MS, no retries, backoff multiplier 1.
            setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // A new map on every call; a key repeated in mHeaders keeps its last value.
            Map<String, String> headers = new HashMap<>();
            if (mHeaders != null) {
                for (RequestHeaders.ValueWrapper header : mHeaders.getHeaderList()) {
                    headers.put(header.key, header.value);
                }
            }
            return headers;
        }

        @Override
        public String getBodyContentType() {
            return mContentType != null ? mContentType : super.getBodyContentType();
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            // The multipart body, files included, is rebuilt each time Volley asks for it.
            if (mMultipartParams != null) {
                return buildMultipartBody();
            }
            return mBody;
        }

        private byte[] buildMultipartBody() {
            // Takes everything after "boundary=", which is 9 characters long, giving back the
            // value buildPost put there.
            String boundary = mContentType.substring(mContentType.indexOf("boundary=") + 9);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                // Text parts come first, one per plain param, each ended by CRLF.
                for (RequestParams.ValueWrapper param : mMultipartParams.getParamsList()) {
                    write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.key
                            + "\"\r\n\r\n" + param.value + "\r\n");
                }
                // Then one part per file, with a content type guessed from the file name.
                for (Map.Entry<String, File> entry : mMultipartParams.getFileParams().entrySet()) {
                    File file = entry.getValue();
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                            + (type != null ? type : "application/octet-stream") + "\r\n\r\n");
                    // Each file is copied whole into memory in 8 KB chunks, and the stream is
                    // closed even when a read fails.
                    try (InputStream in = new FileInputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    write(out, "\r\n");
                }
                // The closing delimiter ends the body.
                write(out, "--" + boundary + "--\r\n");
            } catch (IOException e) {
                // getBody cannot throw IOException, so a read failure is wrapped unchecked;
                // execute turns it into a failure callback.
                throw new RuntimeException(e);
            }
            return out.toByteArray();
        }

        private static void write(ByteArrayOutputStream out, String text) {
            // Part headers and text values are UTF-8 encoded.
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            out.write(bytes, 0, bytes.length);
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            // Called only for a successful network response; the values are stored for
            // deliverResponse.
            mStatusCode = response.statusCode;
            long length = response.data == null ? 0 : response.data.length;
            mReceivedLength = length;
            // Bytes per second: 2000 bytes in 500 ms gives 2000 * 1000 / 500 = 4000, and a time of
            // zero reports the byte count itself.
            mReceivedSpeed = response.networkTimeMs > 0 ? length * 1000 / response.networkTimeMs : length;
            // A null cache entry matches the request's no-cache setting.
            return Response.success(bodyOf(response), null);
        }

        @Override
        protected void deliverResponse(String response) {
            // Progress is reported once, after the whole body has arrived, with current and total
            // both equal to its size.
            mCallback.onProgress(mReceivedLength, mReceivedLength, mReceivedSpeed);
            mCallback.onSuccess(mStatusCode, response);
            mCallback.onFinish();
        }

        @Override
        public void deliverError(VolleyError error) {
            // Present when the server answered, for instance with an error status; absent for
            // timeouts and connection failures.
            NetworkResponse response = error.networkResponse;
            if (response != null) {
                mCallback.onFailure(response.statusCode, bodyOf(response));
            } else {
                // Status 0 marks that no response came, and the message is the error's string
                // form.
                mCallback.onFailure(0, String.valueOf(error));
            }
            // onFinish follows every failure just as it follows every success.
            mCallback.onFinish();
        }

        private static String bodyOf(NetworkResponse response) {
            if (response.data == null) {
                return "";
            }
            try {
                // The charset comes from the Content-Type header, with UTF-8 when none is given.
                return new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // A charset name the runtime does not know also falls back to UTF-8.
                return new String(response.data, StandardCharsets.UTF_8);
            }
        }
    }
}
