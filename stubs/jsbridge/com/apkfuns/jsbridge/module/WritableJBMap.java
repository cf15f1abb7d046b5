/* A stand-in of JsBridge's WritableJBMap, for JsBridge is not served to this build: an object handed back to the page. */
package com.apkfuns.jsbridge.module;

import org.json.JSONException;
import org.json.JSONObject;

public interface WritableJBMap {
    void putString(String key, String value);

    void putArray(String key, WritableJBArray value);

    void putMap(String key, WritableJBMap value);

    class Create extends JSONObject implements WritableJBMap {
        @Override
        public void putString(String key, String value) {
            set(key, value);
        }

        @Override
        public void putArray(String key, WritableJBArray value) {
            set(key, value);
        }

        @Override
        public void putMap(String key, WritableJBMap value) {
            set(key, value);
        }

        private void set(String key, Object value) {
            try {
                put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
