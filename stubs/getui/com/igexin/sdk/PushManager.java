/*
 * A stand-in of GeTui's PushManager, for the GeTui push SDK is not served to this build: it keeps
 * the alias locally and answers success; no message arrives from outside.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private String alias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Empty in this stub, unlike GeTui, whose initialize starts its push SDK.
     */
    public void initialize(Context context, Class<? extends Service> userServiceClass) {
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> userIntentService) {
    }

    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (alias != null && alias.equals(this.alias)) {
            this.alias = null;
        }
        return true;
    }

    /** Returns 0, GeTui's code for success. */
    public int setTag(Context context, Tag[] tags, String sn) {
        return 0;
    }
}
