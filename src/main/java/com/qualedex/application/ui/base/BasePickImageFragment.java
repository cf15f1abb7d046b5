/*
 * Lets a fragment pick one image, optionally crop it to a square, and hand the result to the
 * subclass through onImageSelected. requestPickImage stores the request code and crop flag, checks
 * permissions, then opens the picker. onActivityResult matches the returned code against the
 * stored one and either delivers the first selected Uri or passes it to the cropper. The crop
 * result comes back under UCrop.REQUEST_CROP and is delivered with the stored code. A second
 * request before the first result arrives overwrites this shared state.
 */
package com.qualedex.application.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.qualedex.application.R;
import com.qualedex.application.helper.PathConfigurationHelper;

import com.yalantis.ucrop.UCrop;

import resources.ResourceHelper;

import java.io.File;
import java.util.List;

import picker.ImagePickHelper;

import errors.CropErrorHelper;

import media.MediaPickHelper;

public abstract class BasePickImageFragment extends BaseFragment {

    /**
     * Identifies the picker's result and is reused when delivering crop results, whose own code is
     * UCrop.REQUEST_CROP.
     */
    private int requestCode = 0;
    private boolean cropEnabled = false;
    ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher = null;

    /**
     * Receives the final Uri, cropped or not, with the code the caller asked with.
     */
    protected abstract void onImageSelected(Uri uri, int requestCode);

    protected void requestPickImage(final int requestCode, final boolean cropEnabled) {
        this.requestCode = requestCode;
        this.cropEnabled = cropEnabled;
        checkPermissions(new BaseFragment.PermissionCallback() {
            @Override
            public void onPermissionsGranted(String[] permissions) {
                ImagePickHelper.pickImage(BasePickImageFragment.this, 1, BasePickImageFragment.this.requestCode);
            }

            @Override
            public void onPermissionDenied(String[] permissions) {
                ((BaseActivity) getActivity()).handlePermissionDenied(permissions);
            }
        });
    }

    // Crops the picked image to a square before it is delivered
    protected void startCrop(Uri source) {
        UCrop.Options options = new UCrop.Options();
        options.g(ResourceHelper.getColor(R.color.common_theme));
        options.f(true);
        options.c(true);
        options.b(true);
        options.e(false);
        options.d(false);
        // The output file is named by the current time in milliseconds plus ".jpg".
        String cropPath = generateImagePath();
        UCrop uCrop = UCrop.of(source, Uri.fromFile(new File(cropPath)));
        uCrop.withOptions(options);
        uCrop.withAspectRatio(1.0F, 1.0F);
        // Passing this fragment routes the crop result to this fragment's onActivityResult.
        uCrop.start(getActivity(), this);
    }

    private String generateImagePath() {
        return PathConfigurationHelper.getFilePath(System.currentTimeMillis() + ".jpg");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            List<Uri> paths = MediaPickHelper.getSelectedUris(data);
            // A null list means nothing was selected, so nothing is delivered.
            if (paths == null) return;
            // Only the first Uri is used, even if several came back.
            final Uri path = paths.get(0);
            if (cropEnabled) {
                startCrop(path);
            } else {
                onImageSelected(path, requestCode);
            }
        } else {
            if (requestCode == UCrop.REQUEST_CROP) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = UCrop.getOutput(data);
                    // Uses the stored pick code rather than the crop code.
                    onImageSelected(resultUri, this.requestCode);
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    Throwable cropError = UCrop.getError(data);
                    CropErrorHelper.showError(context, cropError);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launchers must be registered before the fragment starts, hence onCreate.
        pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                new ActivityResultCallback<Uri>() {
                    @Override
                    public void onActivityResult(Uri uri) {
                        // A null Uri means the picker was closed without a choice.
                        if (uri != null) {
                            onImageSelected(uri, requestCode);
                        }
                    }
                });

    }
}
