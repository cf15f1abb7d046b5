package com.qualedex.application.http.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qualedex.application.K3Application;

class Utils {

    /**
     * The system's HTTP agent string (device and Android version).
     */
    static String getUserAgent() {
        // Returns null when the property is unset.
        return System.getProperty("http.agent");
    }

    /**
     * The active network's type name, e.g. "WIFI" or "MOBILE"; "none" when offline.
     */
    static String getNetType() {
        ConnectivityManager manager = (ConnectivityManager) K3Application.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network is reported as "none" rather than null.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? "none" : info.getTypeName();
    }
}
