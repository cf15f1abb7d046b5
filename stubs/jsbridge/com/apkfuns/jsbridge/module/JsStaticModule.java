/* A stand-in of JsBridge's JsStaticModule, for JsBridge is not served to this build: its methods hang on the bridge's page object. */
package com.apkfuns.jsbridge.module;

import android.content.Context;

public abstract class JsStaticModule {
    /** The web view's context, set by com.apkfuns.jsbridge.JsBridge. */
    public Context mContext;

    public Context getContext() {
        return mContext;
    }
}
