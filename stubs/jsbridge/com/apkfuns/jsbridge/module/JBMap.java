/* A stand-in of JsBridge's JBMap, for JsBridge is not served to this build: an object the page passed. */
package com.apkfuns.jsbridge.module;

public interface JBMap {
    String getString(String key);

    JBCallback getCallback(String key);
}
