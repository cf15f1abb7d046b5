/* A stand-in of JsBridge's WritableJBArray, for JsBridge is not served to this build: an array handed back to the page. */
package com.apkfuns.jsbridge.module;

import org.json.JSONArray;

public interface WritableJBArray {
    void pushString(String value);

    class Create extends JSONArray implements WritableJBArray {
        @Override
        public void pushString(String value) {
            put(value);
        }
    }
}
