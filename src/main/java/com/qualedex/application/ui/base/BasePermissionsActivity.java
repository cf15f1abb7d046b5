/*
 * Runs an activity feature only once runtime permissions are held. checkPermissions first asks
 * PermissionCheckUtils whether the permissions are already held, then reports the caller's
 * requestCode to the subclass through the permissionsGranted or permissionsDenied hooks. It
 * prompts the user only when alwaysRequestPermission is true and AndroidVersionCheckUtils.hasM()
 * holds. In that case the caller's code is kept in mPermissionsRequestCode while the system
 * request uses a fixed code, and onRequestPermissionsResult hands the kept code back.
 * showMissingPermissionDialog sends the user to this app's system settings page.
 */
package com.qualedex.application.ui.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.qualedex.component.utils.AndroidVersionCheckUtils;
import com.qualedex.component.utils.PermissionCheckUtils;

/**
 * 权限申请
 */
public abstract class BasePermissionsActivity extends BaseActivity {

    /**
     * Fixed code sent to the system; onRequestPermissionsResult reports a denial for a reply
     * carrying any other code.
     */
    private final static int PERMISSION_REQUEST_CODE = 123;
    private static final String PACKAGE_URL_SCHEME = "package:";
    /**
     * Caller's code, kept from the prompt until the system's reply so it can be passed to the
     * hooks.
     */
    private int mPermissionsRequestCode;

    /**
     * 检查权限
     *
     * @param permissions 权限列表
     */
    public void checkPermissions(String... permissions) {
        // Never prompts: missing permissions go straight to permissionsDenied(0).
        checkPermissions(false, 0, permissions);
    }

    /**
     * 检查权限
     *
     * @param permissions 权限列表
     */
    public void checkPermissions(boolean alwaysRequestPermission, int requestCode, String... permissions) {
        if (PermissionCheckUtils.checkPermission(this, permissions)) {
            permissionsGranted(requestCode);
        } else {
            // With alwaysRequestPermission false, a missing permission is reported denied at once,
            // even where a prompt could be shown.
            if (alwaysRequestPermission && AndroidVersionCheckUtils.hasM()) {
                //申请权限
                mPermissionsRequestCode = requestCode;
                // The outcome arrives later in onRequestPermissionsResult, not on return from this
                // call.
                requestPermissions(permissions);
            } else {
                permissionsDenied(requestCode);
            }
        }
    }

    private void requestPermissions(String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    /**
     * No-op hook; subclasses override it to act on success.
     */
    protected void permissionsGranted(int requestCode) {

    }

    /**
     * No-op hook; subclasses override it to act on refusal.
     */
    protected void permissionsDenied(int requestCode) {

    }

    /**
     * Example: {PERMISSION_GRANTED, PERMISSION_DENIED} gives false at the second entry;
     * {PERMISSION_GRANTED} gives true.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // An empty grantResults array means an interrupted request, which counts as not granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 显示提示对话框
     */
    protected void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请前往设置中心进行权限授权。");

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setPositiveButton("去设置",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });

        builder.show();
    }

    /**
     * Builds a "package:<this app's package>" URI so the system opens this app's details screen.
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse(PACKAGE_URL_SCHEME + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // A reply whose code is not PERMISSION_REQUEST_CODE, or that has any denied entry, ends in
        // permissionsDenied with the kept caller code.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            permissionsGranted(mPermissionsRequestCode);
        } else {
            permissionsDenied(mPermissionsRequestCode);
        }
    }

}
