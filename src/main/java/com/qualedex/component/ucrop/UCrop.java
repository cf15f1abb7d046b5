/*
 * Collects a source Uri, a destination Uri and an optional aspect ratio into a Bundle, then starts
 * UCropActivity with it for a result. The caller's fragment gets REQUEST_CROP back in
 * onActivityResult. With RESULT_OK the output Uri is read by getOutput, and with RESULT_ERROR the
 * Throwable is read by getError. Options is accepted but changes nothing.
 */
package com.qualedex.component.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 图片裁剪：按宽高比从图片中央裁剪，写入输出Uri，结果以 {@link #REQUEST_CROP} 返回。
 * <pre>
 * UCrop.of(sourceUri, destinationUri).withAspectRatio(1, 1).start(context, fragment);
 * </pre>
 * onActivityResult 中 RESULT_OK 用 {@link #getOutput(Intent)} 取输出Uri，
 * {@link #RESULT_ERROR} 用 {@link #getError(Intent)} 取错误。
 */
public class UCrop {

    /**
     * Result code to match in onActivityResult; RESULT_ERROR is the resultCode UCropActivity sets
     * when the crop fails.
     */
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    /**
     * These extra keys are read by UCropActivity and by getOutput and getError, so renaming one
     * means changing both sides.
     */
    static final String EXTRA_INPUT_URI = "com.qualedex.component.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.qualedex.component.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.qualedex.component.ucrop.Error";
    static final String EXTRA_ASPECT_RATIO_X = "com.qualedex.component.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.qualedex.component.ucrop.AspectRatioY";

    private final Bundle mCropOptionsBundle = new Bundle();

    private UCrop(Uri source, Uri destination) {
        mCropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        mCropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    /**
     * @param source      要裁剪的图片
     * @param destination 裁剪结果写入的位置
     */
    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /**
     * 裁剪框宽高比，例如 1:1 为正方形；不设置时保持原图比例
     */
    public UCrop withAspectRatio(float x, float y) {
        // When this is never called the activity reads 0 for both values, and it then only turns
        // the picture upright without cropping it.
        mCropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
        mCropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        return this;
    }

    /**
     * 结果回到该 Fragment 的 onActivityResult
     */
    public void start(Context context, Fragment fragment) {
        // The context is used only to build the intent; the result goes to this fragment's
        // onActivityResult.
        fragment.startActivityForResult(getIntent(context), REQUEST_CROP);
    }

    private Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class).putExtras(mCropOptionsBundle);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        // The activity stores the caught exception as a Serializable extra, so it is cast back
        // here.
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /**
     * 裁剪页外观。这里的裁剪打开即完成、没有裁剪界面，所以这些设置不改变结果。
     */
    public static class Options {

        public void setStatusBarColor(int color) {
        }

        public void setToolbarWidgetColor(int color) {
        }

        public void setHideBottomControls(boolean hide) {
        }

        public void setCircleDimmedLayer(boolean isCircle) {
        }

        public void setShowCropGrid(boolean show) {
        }

        public void setShowCropFrame(boolean show) {
        }
    }
}
