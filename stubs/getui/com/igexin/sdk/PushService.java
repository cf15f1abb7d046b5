/* A stand-in of GeTui's PushService, for the GeTui push SDK is not served to this build: a plain service. */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
