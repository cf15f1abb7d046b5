/*
 * Fragment counterpart of the permission base. It keeps the caller's request code and, when the
 * system's reply carries PERMISSION_REQUEST_CODE and every entry is granted, calls
 * permissionsGranted with that code; otherwise it calls permissionsDenied. The settings dialog and
 * the settings intent use the host activity for their context and package name.
 */
package com.qualedex.application.ui.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;

/**
 * 权限申请
 */
public abstract class BasePermissionsFragment extends BaseFragment {

    /**
     * The value 1 differs from the activity base's code; a reply with any other code is treated as
     * denied.
     */
    private final static int PERMISSION_REQUEST_CODE = 1;
    private static final String PACKAGE_URL_SCHEME = "package:";
    private int mPermissionsRequestCode;

    /**
     * 检查权限
     *
     * @param permissions 权限列表
     */
    public void checkPermissions(String... permissions) {
        checkPermissions(false, 0, permissions);
    }

    /**
     * 检查权限
     *
     * @param permissions 权限列表
     */
    public void checkPermissions(boolean alwaysRequestPermission, int requestCode, String... permissions) {
        // Kept until onRequestPermissionsResult so the hooks receive the caller's code, not the
        // fixed system code.
        mPermissionsRequestCode = requestCode;
        requestPermissions(permissions);
    }

    private void requestPermissions(String... permissions) {
    }

    /**
     * No-op hook for subclasses to override on success.
     */
    protected void permissionsGranted(int requestCode) {

    }

    /**
     * No-op hook for subclasses to override on refusal.
     */
    protected void permissionsDenied(int requestCode) {

    }

    /**
     * Returns false for an empty array, which an interrupted request delivers.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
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
        // getActivity() returns null when the fragment is detached, so this dialog must be shown
        // while the fragment is attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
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

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds the settings URI from the host activity's package name, so the fragment must be
        // attached.
        Uri uri = Uri.parse(PACKAGE_URL_SCHEME + getActivity().getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Grants only when both the code matches and the results are non-empty with no
        // PERMISSION_DENIED entry.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            permissionsGranted(mPermissionsRequestCode);
        } else {
            permissionsDenied(mPermissionsRequestCode);
        }
    }

}
