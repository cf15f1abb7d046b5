/*
 * A stand-in of ShareSDK's Platform, for ShareSDK is not served to this build: sign-in completes
 * with a local identity whose user id is the platform's name and the device's ANDROID_ID.
 */
package cn.sharesdk.framework;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.HashMap;

public class Platform {
    private static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * Ignored here; in ShareSDK, passing true makes sign-in skip the platform's own client app.
     */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** The stand-in is its own client, so it is always there. */
    public boolean isClientValid() {
        return true;
    }

    public boolean isAuthValid() {
        return db.userId != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.userId = null;
        db.userName = null;
    }

    /** Signs in (when not yet signed in) and reports the user's profile to the listener. */
    public void showUser(String account) {
        if (db.userId == null) {
            String deviceId = Settings.Secure.getString(ActivityThread.currentApplication().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            db.userId = name + "_" + deviceId;
            db.userName = db.userId;
        }
        final PlatformActionListener l = listener;
        if (l != null) {
            final HashMap<String, Object> res = new HashMap<>();
            res.put("id", db.userId);
            res.put("nickname", db.userName);
            new Handler(Looper.getMainLooper()).post(() -> l.onComplete(this, ACTION_USER_INFOR, res));
        }
    }
}
