/*
 * Photo-search entry screen that captures a picture with a CameraView bound to the fragment's
 * lifecycle, or picks one from the gallery, then crops it square with UCrop and hands the cropped
 * file path to the host listener. A captured photo is scaled, written to a new file and sent to
 * crop, while a gallery pick goes straight to crop. Both crop results come back through
 * onActivityResult under UCrop.REQUEST_CROP, which calls search. The shutter is enabled by
 * onCameraOpened and disabled by onCameraClosed and by each tap; only a reopen or a failed save
 * turns it back on.
 */
package com.qualedex.application.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.qualedex.application.R;
import com.qualedex.application.helper.PathConfigurationHelper;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.component.logger.Logger;
import com.qualedex.component.ucrop.UCrop;
import com.qualedex.component.utils.ImageUtils;
import com.qualedex.component.utils.UIUtils;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;

import java.io.File;
import java.io.IOException;

/**
 * 搜索扫一扫界面
 */
public class SearchCameraFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "MainActivity";

    private static final int REQUEST_CAMERA_PERMISSION = 1;
    /**
     * Request code for the gallery pick. UCrop's own REQUEST_CROP marks crop results, so
     * onActivityResult tells the two apart by this value.
     */
    private static final int REQ_RESULT_PHOTO_CODE = 2;


    private static final int[] FLASH_OPTIONS = {
            1,
            2,
            3,
    };

    /**
     * Drawable for each flash state, indexed by mCurrentFlash. The toggle only ever reaches
     * indices 0 and 1.
     */
    private static final int[] FLASH_ICONS = {
            R.drawable.ic_flash_auto,
            R.drawable.ic_flash_off,
            R.drawable.ic_flash_on,
    };

    private TextView actionbar_title;
    private ImageButton actionbar_left_img;
    private TextView actionbar_right_btn;
    private CameraView mCameraView;
    private ImageButton take_picture;
    private ImageButton take_flash;

    /**
     * Index into FLASH_ICONS: 0 for auto, 1 for off. It starts at 0 to match the icon set in
     * initView.
     */
    private int mCurrentFlash;
    /**
     * Camera events drive the shutter state and the capture pipeline. This listener is registered
     * on mCameraView in initView.
     */
    private CameraListener mCallback = new CameraListener() {

        @Override
        public void onCameraOpened(CameraOptions options) {
            Log.d(TAG, "onCameraOpened");
            take_picture.setEnabled(true);
        }

        @Override
        public void onCameraClosed() {
            Log.d(TAG, "onCameraClosed");
            take_picture.setEnabled(false);
        }

        @Override
        public void onPictureTaken(PictureResult result) {
            super.onPictureTaken(result);

            try {
                showProgressDialog();
                // Decodes the capture to a bitmap no larger than 1280 by 1280. The progress dialog
                // stays up until the saved file is sent to crop or the save fails.
                result.toBitmap(1280, 1280, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        try {
                            // Each capture gets a new time-based path from getImageFile. The
                            // bitmap written there is read back by crop through a file Uri.
                            String imgPath = getImageFile();
                            ImageUtils.save(bitmap, imgPath, Bitmap.CompressFormat.PNG, 70);

                            final File file = new File(imgPath);
                            // Dismissing the dialog and starting the crop activity are posted to
                            // the UI thread, whichever thread delivers the bitmap.
                            UIUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    crop(Uri.fromFile(file));
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                            // No camera callback re-enables the shutter after a failed write, so
                            // it is turned back on here and a toast tells the user.
                            UIUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    take_picture.setEnabled(true);
                                    showToast("图片保存失败");
                                }
                            });
                        }
                    }
                });
            } catch (java.lang.UnsupportedOperationException e) {
                Logger.e(TAG, "Can't preview this format: " + result.getFormat());
            }
        }
    };

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_camera_search;
    }

    @Override
    protected void initView() {
        actionbar_title = (TextView) findViewById(R.id.actionbar_title);
        actionbar_title.setText("拍照识别");
        actionbar_left_img = (ImageButton) findViewById(R.id.actionbar_left_img);
        // Sends message code 2 with an empty payload to the host listener, when one is attached.
        actionbar_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFragmentMessageListener != null) {
                    mOnFragmentMessageListener.onFragmentSendMessage(2, "");
                }
            }
        });
        actionbar_right_btn = (TextView) findViewById(R.id.actionbar_right_btn);
        actionbar_right_btn.setText("相册");
        actionbar_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMediaStore();
            }
        });

        mCameraView = (CameraView) findViewById(R.id.camera);
        // Binding to the fragment lifecycle lets CameraView open and close the camera on its own
        // as the fragment resumes and pauses. That in turn fires onCameraOpened and
        // onCameraClosed.
        mCameraView.setLifecycleOwner(this);
        mCameraView.addCameraListener(mCallback);

        findViewById(R.id.switch_camera).setOnClickListener(this);
        findViewById(R.id.aspect_ratio).setOnClickListener(this);
        take_flash = (ImageButton) findViewById(R.id.take_flash);
        // Starts on the auto icon, matching mCurrentFlash at 0.
        take_flash.setImageResource(FLASH_ICONS[0]);
        take_flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon switches between FLASH_ICONS[0] (auto) and [1] (off), and the camera's
                // flash mode follows it.
                if (mCurrentFlash == 0) {
                    mCurrentFlash = 1;
                    take_flash.setImageResource(FLASH_ICONS[mCurrentFlash]);
                } else {
                    mCurrentFlash = 0;
                    take_flash.setImageResource(FLASH_ICONS[mCurrentFlash]);
                }
                if (mCameraView != null) {
                    mCameraView.setFlash(mCurrentFlash == 0 ? Flash.AUTO : Flash.OFF);
                }
            }
        });

        take_picture = (ImageButton) findViewById(R.id.take_picture);
        take_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled at once to block double taps; a fresh onCameraOpened or a failed save
                // turns it back on.
                view.setEnabled(false);
                // Skips the capture while a picture is already being taken.
                if (mCameraView != null && !mCameraView.isTakingPicture()) {
                    mCameraView.takePicture();
                }
            }
        });
    }

    @Override
    protected void initLoad() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void openMediaStore() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, REQ_RESULT_PHOTO_CODE);
        } else {
            showToast("存储卡已取出，拍照功能暂不可用");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Two results arrive here in order: the gallery pick, which goes to crop, and then the
        // crop, whose output path goes to search. A cancelled pick or crop does nothing.
        if (requestCode == REQ_RESULT_PHOTO_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                //在相册里面选择好相片之后调回到现在的这个activity中
                Uri uri = data.getData();//获得图片的uri
                crop(uri);
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            //裁剪成功
            if (resultCode == Activity.RESULT_OK) {
                final Uri uri = UCrop.getOutput(data);
                String imgPath = uri.getPath();
                // getPath is enough here because crop always sets the output to a file Uri.
                search(imgPath);
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                // A crop error is only logged and nothing else happens.
                Logger.d(TAG, cropError);
            }
        }
    }

    /**
     * Builds a file name from the current time in milliseconds plus ".jpg", for example 12345.jpg,
     * under the search location from PathConfigurationHelper. Two calls within the same
     * millisecond get the same path.
     */
    private String getImageFile() {
        String timeStamp = System.currentTimeMillis() + ".jpg";
        String filePath = PathConfigurationHelper.getSearchFile(timeStamp);
        return filePath;
    }

    /**
     * Crops to a 1:1 aspect ratio with grid and frame shown and bottom controls hidden. It writes
     * to a separate path from getImageFile so the input file is kept. Passing this fragment to
     * start routes the result to this fragment's onActivityResult.
     */
    private void crop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarWidgetColor(UIUtils.getColor(R.color.common_theme));
        options.setStatusBarColor(UIUtils.getColor(R.color.common_theme));
        options.setHideBottomControls(true);
        options.setCircleDimmedLayer(false);    // 是否圆形剪裁
        options.setShowCropGrid(true);
        options.setShowCropFrame(true);

        String cropImgPath = getImageFile();
        Uri output = Uri.fromFile(new File(cropImgPath));
        UCrop cropper = UCrop.of(uri, output);
        cropper.withOptions(options);
        cropper.withAspectRatio(1, 1);
        cropper.start(this.getLifecycleActivity(), SearchCameraFragment.this);
    }

    /**
     * Hands the cropped image path to the host with message code 1. Without a listener, the path
     * is dropped.
     */
    private void search(String imgPath) {
        if (mOnFragmentMessageListener != null) {
            mOnFragmentMessageListener.onFragmentSendMessage(1, imgPath);
        }
    }
}
