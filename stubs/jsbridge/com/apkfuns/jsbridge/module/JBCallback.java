/* A stand-in of JsBridge's JBCallback, for JsBridge is not served to this build: a function the page passed. */
package com.apkfuns.jsbridge.module;

public interface JBCallback {
    /** Calls the page's function with these values (String, number, boolean, WritableJBMap, WritableJBArray). */
    void apply(Object... args);
}
