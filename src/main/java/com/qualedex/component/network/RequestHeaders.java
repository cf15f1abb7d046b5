/*
 * Collects HTTP header name/value pairs in a concurrent map. Null keys and values are dropped,
 * numbers are stored as decimal text, and string values with characters outside printable ASCII
 * are URL-encoded. The headers are read back as a list of ValueWrapper pairs, or as one string
 * built by Utils.formatHeader with UTF-8.
 */
package com.qualedex.component.network;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RequestHeaders {
    /**
     * The map is keyed by header name, so a later put with the same key replaces the earlier
     * value. Insertion order is not kept.
     */
    protected final ConcurrentHashMap<String, String> headerParams = new ConcurrentHashMap<String, String>();

    /**
     * Each source entry goes through put, so null keys or values are skipped. A null source gives
     * an empty set.
     */
    public RequestHeaders(Map<String, String> source) {
        if (source != null) {
            for(Map.Entry<String, String> entry : source.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    public RequestHeaders() {
        this(null);
    }

    //---------------------------------------------------------
    // Puts a new key&value string params into the request
    //---------------------------------------------------------
    public void put(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        putEncode(key, value);
    }

    public void putEncode(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        headerParams.put(key, encode(value));
    }

    public void put(String key, int value) {
        if (key == null) {
            return;
        }
        // Decimal text is plain ASCII, so it needs no encoding.
        headerParams.put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        if (key == null) {
            return;
        }
        headerParams.put(key, String.valueOf(value));
    }


    /**
     * Returns the headers formatted as an encoded string
     * @return String
     */
    public String getParamString() {
        return Utils.formatHeader(getHeaderList(), "UTF-8");
    }

    public List<ValueWrapper> getHeaderList() {
        List<ValueWrapper> paramList = new LinkedList<ValueWrapper>();
        // The entries are copied into a new list, so later puts do not change the returned list.
        for(ConcurrentHashMap.Entry<String, String> entry : headerParams.entrySet()) {
            paramList.add(new ValueWrapper(entry.getKey(), entry.getValue()));
        }
        return paramList;
    }

    public boolean contains(String key) {
        return headerParams.containsKey(key);
    }

    private String encode(String value) {
        if(value == null)
            return "null";

        // Newlines are removed first, so "a\nb" becomes "ab" and then needs no encoding.
        value = value.replace("\n", "");
        int len = value.length();
        boolean needEncode = false;
        for(int i=0; i<len; i++) {
            char c = value.charAt(i);
            // A single char below space (32) or above tilde (126), such as a tab or 'é',
            // URL-encodes the whole value, so its spaces also become '+'.
            if(c<32 || c>126) {
                needEncode = true;
                break;
            }
        }
        if(needEncode) {
            try {
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public static class ValueWrapper implements Serializable {
        public final String key;
        public final String value;

        public ValueWrapper(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
