package com.qualedex.component.network;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Request parameters: text values, kept in insertion order, and files. Writing an existing key
 * replaces its value; null keys or values are ignored.
 */
public class RequestParams {
    protected final Map<String, String> urlParams = new LinkedHashMap<String, String>();
    protected final Map<String, File> fileParams = new LinkedHashMap<String, File>();

    /**
     * put and the getters are synchronized on this object, so callers on different threads see a
     * consistent map.
     */
    public synchronized void put(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        urlParams.put(key, value);
    }

    /**
     * Numbers are stored as their decimal text.
     */
    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    /**
     * A file makes the request go out as multipart/form-data.
     */
    public synchronized void put(String key, File file) throws FileNotFoundException {
        if (key == null || file == null) {
            return;
        }
        // A missing file fails here, when it is added, and not later when the request is sent.
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        fileParams.put(key, file);
    }

    /**
     * The text parameters URL-encoded as UTF-8, e.g. "a=1&b=x+y"; files are not included.
     */
    public String getParamString() {
        StringBuilder builder = new StringBuilder();
        try {
            // The list is a snapshot, so the encoding runs outside the lock.
            for (ValueWrapper param : getParamsList()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                // URLEncoder turns a space into '+' and '&' into "%26", so values cannot break the
                // pairs apart.
                builder.append(URLEncoder.encode(param.key, "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }

    /**
     * The text parameters in insertion order, as a new list.
     */
    public synchronized List<ValueWrapper> getParamsList() {
        List<ValueWrapper> paramList = new LinkedList<ValueWrapper>();
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            paramList.add(new ValueWrapper(entry.getKey(), entry.getValue()));
        }
        return paramList;
    }

    public synchronized Map<String, File> getFileParams() {
        // A copy is returned. Changing it does not touch these params.
        return new LinkedHashMap<String, File>(fileParams);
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
