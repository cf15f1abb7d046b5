/*
 * Joins key/value pairs into one query-style string, percent-encoding each key and each value in
 * the named charset.
 */
package com.qualedex.component.network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

class Utils {

    /**
     * Headers as "key=value" pairs joined by '&', each part URL-encoded in the given encoding.
     */
    static String formatHeader(List<RequestHeaders.ValueWrapper> headers, String encoding) {
        StringBuilder builder = new StringBuilder();
        try {
            for (RequestHeaders.ValueWrapper header : headers) {
                // The '&' goes only between pairs, so an empty list gives "" and [(a,1),(b,2)]
                // gives "a=1&b=2".
                if (builder.length() > 0) {
                    builder.append('&');
                }
                // URLEncoder turns a space into '+', so a value "x y" is written "x+y".
                builder.append(URLEncoder.encode(header.key, encoding)).append('=')
                        .append(URLEncoder.encode(header.value, encoding));
            }
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name is rethrown unchecked.
            throw new IllegalArgumentException(e);
        }
        return builder.toString();
    }
}
