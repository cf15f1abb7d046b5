/*
 * Builds the options for picking images and starts MediaPickerActivity with them. The chained
 * setters fill fields, and forResult turns them into intent extras. It starts the activity from
 * the fragment or the activity, whichever from was given, so the result returns to that one's
 * onActivityResult. obtainResult then reads the list of Uris that MediaPickerActivity puts back
 * under EXTRA_RESULT_SELECTION.
 */
package com.qualedex.component.mediapacker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.qualedex.component.mediapacker.engine.impl.GlideEngine;
import com.qualedex.component.mediapacker.internal.entity.CaptureStrategy;

import java.util.List;
import java.util.Set;

/**
 * 媒体选择：通过系统的图片选择器（可附带拍照）选取，结果在 onActivityResult 中用
 * {@link #obtainResult(Intent)} 取出。
 * <pre>
 * MediaPicker.from(activity).choose(MimeType.ofImage(), true).maxSelectable(1).forResult(requestCode);
 * </pre>
 */
public final class MediaPicker {

    /**
     * Shared with MediaPickerActivity, which writes the selection under this key; obtainResult
     * reads it.
     */
    static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private final Activity mActivity;
    private final Fragment mFragment;
    /**
     * Defaults: every image type, one item, no camera.
     */
    private Set<MimeType> mMimeTypes = MimeType.ofImage();
    private int mMaxSelectable = 1;
    private boolean mCapture;
    private CaptureStrategy mCaptureStrategy;

    private MediaPicker(Activity activity, Fragment fragment) {
        this.mActivity = activity;
        this.mFragment = fragment;
    }

    public static MediaPicker from(Activity activity) {
        return new MediaPicker(activity, null);
    }

    /**
     * 结果回到该 Fragment 的 onActivityResult
     */
    public static MediaPicker from(Fragment fragment) {
        // requireActivity throws IllegalStateException if the fragment is not yet attached; the
        // activity is needed to build the intent.
        return new MediaPicker(fragment.requireActivity(), fragment);
    }

    /**
     * 选取的Uri列表；未选取时为null
     */
    public static List<Uri> obtainResult(Intent data) {
        // Also null when the intent carries no selection extra.
        return data == null ? null : data.<Uri>getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
    }

    /**
     * @param mediaTypeExclusive 只能选一种媒体类型；系统选择器按 mimeTypes 过滤，两者相同
     */
    public MediaPicker choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.mMimeTypes = mimeTypes;
        return this;
    }

    public MediaPicker maxSelectable(int maxSelectable) {
        // MediaPickerActivity allows multiple selection only when this is above 1 and trims any
        // extra items, so 1 or less gives single selection.
        this.mMaxSelectable = maxSelectable;
        return this;
    }

    /**
     * 是否可拍照；拍照需同时设置 captureStrategy
     */
    public MediaPicker capture(boolean enable) {
        this.mCapture = enable;
        return this;
    }

    public MediaPicker captureStrategy(CaptureStrategy captureStrategy) {
        this.mCaptureStrategy = captureStrategy;
        return this;
    }

    // The settings below shape a picker's own grid, preview and toolbar. The system picker draws
    // its own, so they change nothing here.

    public MediaPicker countable(boolean countable) {
        return this;
    }

    public MediaPicker restrictOrientation(int orientation) {
        return this;
    }

    public MediaPicker thumbnailScale(float scale) {
        return this;
    }

    public MediaPicker imageEngine(GlideEngine imageEngine) {
        return this;
    }

    public MediaPicker showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public MediaPicker originalEnable(boolean enable) {
        return this;
    }

    public MediaPicker maxOriginalSize(int size) {
        return this;
    }

    public MediaPicker autoHideToolbarOnSingleTap(boolean enable) {
        return this;
    }

    public MediaPicker showPreview(boolean showPreview) {
        return this;
    }

    /**
     * 打开选择器，结果以 requestCode 返回
     */
    public void forResult(int requestCode) {
        String[] mimeTypes = new String[mMimeTypes.size()];
        int i = 0;
        for (MimeType mimeType : mMimeTypes) {
            // Each type's toString is its MIME name, e.g. "image/png", which the system picker
            // filters on.
            mimeTypes[i++] = mimeType.toString();
        }
        Intent intent = new Intent(mActivity, MediaPickerActivity.class)
                .putExtra(MediaPickerActivity.EXTRA_MIME_TYPES, mimeTypes)
                .putExtra(MediaPickerActivity.EXTRA_MAX_SELECTABLE, mMaxSelectable);
        // The camera is offered only when both are set. capture(true) without a strategy opens the
        // picker alone, since the activity enables the camera only when it receives an authority.
        if (mCapture && mCaptureStrategy != null) {
            intent.putExtra(MediaPickerActivity.EXTRA_CAPTURE_PUBLIC, mCaptureStrategy.isPublic)
                    .putExtra(MediaPickerActivity.EXTRA_CAPTURE_AUTHORITY, mCaptureStrategy.authority)
                    .putExtra(MediaPickerActivity.EXTRA_CAPTURE_DIRECTORY, mCaptureStrategy.directory);
        }
        // The fragment is started from when present, so the result comes back to it rather than to
        // its activity.
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
