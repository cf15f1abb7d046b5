/*
 * Besides fixing the setup order, it wraps the runtime permission request in one callback.
 * checkRequestPermission calls back at once when everything is granted; otherwise it stores the
 * callback and asks, and onRequestPermissionsResult hands the answer to it. Only one request is
 * tracked at a time, so a second request before the answer replaces the stored callback.
 */
package com.qualedex.component.app;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.qualedex.component.utils.PermissionCheckUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen. onCreate runs initData, sets the layout from onBindLayoutResId (0 for
 * none), then runs initView and initLoad.
 */
public abstract class LaraActivity extends AppCompatActivity {

    /**
     * Fixed code that marks results as this class's own; results with other codes are left to
     * subclasses.
     */
    private static final int REQUEST_CODE_PERMISSION = 0x1a1a;

    /**
     * Simple name of the subclass, since getClass runs on the actual object.
     */
    protected final String TAG = getClass().getSimpleName();

    private PermissionCheckCallback mPermissionCheckCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        int layoutResId = onBindLayoutResId();
        if (layoutResId != 0) {
            setContentView(layoutResId);
        }
        initView();
        initLoad();
    }

    protected abstract int onBindLayoutResId();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initLoad();

    public LaraActivity getActivity() {
        return this;
    }

    public void checkRequestPermission(String permission, PermissionCheckCallback callback) {
        checkRequestPermission(new String[]{permission}, callback);
    }

    /**
     * Calls back at once when all are granted, else asks the user and calls back with the answer.
     */
    public void checkRequestPermission(String[] permissions, PermissionCheckCallback callback) {
        if (PermissionCheckUtils.checkPermission(this, permissions)) {
            callback.onPermissionsGranted(permissions);
            return;
        }
        // Kept until the answer arrives in onRequestPermissionsResult.
        mPermissionCheckCallback = callback;
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSION || mPermissionCheckCallback == null) {
            return;
        }
        PermissionCheckCallback callback = mPermissionCheckCallback;
        // Cleared before the call, so the callback may start a new request itself.
        mPermissionCheckCallback = null;
        String[] denied = getDeniedPermissions(permissions, grantResults);
        // An empty result array, as when the request is interrupted, counts as denied.
        if (grantResults.length > 0 && denied.length == 0) {
            callback.onPermissionsGranted(permissions);
        } else {
            callback.onPermissionDenied(denied);
        }
    }

    /**
     * Collects each permission that was not granted, and counts one with no result entry as
     * denied. With CAMERA and RECORD_AUDIO and results GRANTED, DENIED it returns RECORD_AUDIO;
     * with no results it returns both.
     */
    static String[] getDeniedPermissions(String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        return denied.toArray(new String[0]);
    }

    public interface PermissionCheckCallback {

        void onPermissionsGranted(String[] permissions);

        void onPermissionDenied(String[] permissions);
    }
}
