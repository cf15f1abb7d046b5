package com.qualedex.component.network;

import android.content.Context;

import com.qualedex.component.network.volley.VolleyRequestClient;

/**
 * The static face of the HTTP client. The Application calls init once; each request then goes to
 * the RequestClient (Volley) with its url passed through rewriteUrl.
 */
public class HttpRequestClient {

    /**
     * System property naming the server that takes every request, e.g. "http://127.0.0.1:8808".
     */
    public static final String PROPERTY_SERVER = "k3.server";

    private static RequestClient sRequestClient;

    /**
     * init must run before get or post. Only cancel works when init has not run.
     */
    public static void init(Context context) {
        sRequestClient = new VolleyRequestClient(context);
    }

    public static void get(Object tag, String url, RequestParams params, RequestHeaders headers, HttpResponseCallback callback) {
        sRequestClient.get(tag, rewriteUrl(url), params, headers, callback);
    }

    public static void post(Object tag, String url, RequestParams params, RequestHeaders headers, HttpResponseCallback callback) {
        sRequestClient.post(tag, rewriteUrl(url), params, headers, callback);
    }

    public static void cancel(Object tag) {
        if (sRequestClient != null) {
            sRequestClient.cancel(tag);
        }
    }

    /**
     * Where the system property k3.server is set, swaps an http(s) url's scheme, host and port
     * for that server's, keeping path and query: "https://a.example/android/x?y=1" becomes
     * "http://127.0.0.1:8808/android/x?y=1". Otherwise the url is returned as it is.
     */
    public static String rewriteUrl(String url) {
        String server = System.getProperty(PROPERTY_SERVER);
        // The scheme check ignores case. Non-http urls, such as "file:" urls, and an empty
        // property leave the url unchanged.
        if (server == null || server.isEmpty() || url == null
                || !(url.regionMatches(true, 0, "http://", 0, 7) || url.regionMatches(true, 0, "https://", 0, 8))) {
            return url;
        }
        return origin(server) + url.substring(origin(url).length());
    }

    /**
     * The scheme and authority, e.g. "http://h:1" of "http://h:1/p?q".
     */
    private static String origin(String url) {
        int end = url.indexOf("://") + 3;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        return url.substring(0, end);
    }
}
