package com.qualedex.component.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionCheckUtils {

    /**
     * Whether every one of the permissions is granted.
     */
    public static boolean checkPermission(Context context, String... permissions) {
        // An empty list returns true; checking stops at the first permission not granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The answer comes to the activity's onRequestPermissionsResult with the request code.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Below API 23 no dialog appears, and the callback reports the current grant state.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
