/*
 * Percent-encodes text in UTF-8 for use in a URL, giving "" for null.
 */
package com.qualedex.component.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EncodeUtils {

    /**
     * UTF-8 percent-encoding; a space becomes "%20" (not "+").
     */
    public static String urlEncode(String input) {
        if (input == null) {
            return "";
        }
        try {
            // A literal '+' is already "%2B" at this point, so only former spaces change: "a b+c"
            // becomes "a+b%2Bc", then "a%20b%2Bc".
            return URLEncoder.encode(input, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return input;
        }
    }
}
