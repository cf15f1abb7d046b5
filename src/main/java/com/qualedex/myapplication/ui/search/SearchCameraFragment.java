/*
 * Shows a camera preview and lets the user capture a photo or pick one from the gallery. The
 * resulting image path goes to the host through mOnFragmentMessageListener with tag 1, and the
 * back button sends tag 2. Captured bytes from CameraView.Callback are written to a new file on a
 * lazily created background HandlerThread, and the path is then posted back to the UI thread. The
 * camera starts on each resume and stops shortly after pause, and the background looper is quit in
 * onDestroy.
 */
package com.qualedex.myapplication.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.qualedex.component.utils.UIUtils;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.ui.base.BaseFragment;
import com.qualedex.myapplication.ui.camera.AspectRatio;
import com.qualedex.myapplication.ui.camera.CameraView;
import com.qualedex.myapplication.util.ContentUriUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Set;

public class SearchCameraFragment extends BaseFragment
        implements ActivityCompat.OnRequestPermissionsResultCallback,
        AspectRatioFragment.Listener, View.OnClickListener {

    private static final String TAG = "MainActivity";

    private static final int REQUEST_CAMERA_PERMISSION = 1;

    private static final String FRAGMENT_DIALOG = "dialog";

    // flash modes: auto, off, on
    private static final int[] FLASH_OPTIONS = {
            3,
            0,
            1,
    };

    /**
     * Indexed by mCurrentFlash in step with FLASH_OPTIONS, so each icon matches the mode at the
     * same index.
     */
    private static final int[] FLASH_ICONS = {
            R.drawable.ic_flash_auto,
            R.drawable.ic_flash_off,
            R.drawable.ic_flash_on,
    };

    private TextView actionbar_title, actionbar_right_btn;
    private ImageButton actionbar_left_img;
    private ImageButton take_picture, take_flash;
    private CameraView mCameraView;
    private Handler mBackgroundHandler;

    /**
     * Index into FLASH_OPTIONS and FLASH_ICONS, starting at 0.
     */
    private int mCurrentFlash;

    private static final int REQ_RESULT_PHOTO_CODE = 2;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_camera_search;
    }

    @Override
    protected void initView() {
        actionbar_title = (TextView) findViewById(R.id.actionbar_title);
        actionbar_title.setText("拍照识别");
        actionbar_left_img = (ImageButton) findViewById(R.id.actionbar_left_img);
        actionbar_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFragmentMessageListener != null) {
                    // Tag 2 asks the host to close; SearchCameraActivity finishes when it receives
                    // it.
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
        mCameraView.addCallback(mCallback);
        findViewById(R.id.switch_camera).setOnClickListener(this);
        findViewById(R.id.aspect_ratio).setOnClickListener(this);

        take_flash = (ImageButton) findViewById(R.id.take_flash);
        // Starts on the first icon to match the initial mCurrentFlash of 0.
        take_flash.setImageResource(FLASH_ICONS[0]);
        take_flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the index between 0 and 1, updating the icon and the camera flash
                // together.
                if (mCurrentFlash == 0) {
                    mCurrentFlash = 1;
                    take_flash.setImageResource(FLASH_ICONS[mCurrentFlash]);
                } else {
                    mCurrentFlash = 0;
                    take_flash.setImageResource(FLASH_ICONS[mCurrentFlash]);
                }
                if (mCameraView != null) {
                    mCameraView.setFlash(FLASH_OPTIONS[mCurrentFlash]);
                }
            }
        });

        take_picture = (ImageButton) findViewById(R.id.take_picture);
        take_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled to block repeat taps while a capture is pending; onCameraOpened enables
                // it again.
                v.setEnabled(false);
                if (mCameraView != null && mCameraView.isCameraOpened()) {
                    mCameraView.takePicture();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the delayed stop in onPause; if the fragment resumes within that delay, the
        // stop is skipped.
        mCameraView.start();
    }

    @Override
    public void onPause() {
        // The camera is stopped 500 ms after pause rather than at once, on the UI thread, unless
        // the fragment has resumed by then.
        UIUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isResumed()) {
                    mCameraView.stop();
                }
            }
        }, 500);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBackgroundHandler != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // On API 18 and later, quitSafely lets file writes already queued finish before
                // the looper stops; older versions fall back to quit.
                mBackgroundHandler.getLooper().quitSafely();
            } else {
                mBackgroundHandler.getLooper().quit();
            }
            mBackgroundHandler = null;
        }
    }

    private void openMediaStore() {
        // Gallery picking is refused with a toast when external storage is not mounted.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            showToast("存储卡已取出，拍照功能暂不可用");
            return;
        }

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The result comes back to onActivityResult under REQ_RESULT_PHOTO_CODE.
        startActivityForResult(intent, REQ_RESULT_PHOTO_CODE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switch_camera:
                if (mCameraView != null) {
                    int facing = mCameraView.getFacing();
                    // toggle between front (1) and back (0)
                    mCameraView.setFacing(facing == 1 ? 0 : 1);
                }
                break;
            case R.id.aspect_ratio:
                FragmentManager fragmentManager = getFragmentManager();
                // The tag lookup keeps a second aspect ratio dialog from opening while one is
                // already shown.
                if (mCameraView != null && fragmentManager.findFragmentByTag(FRAGMENT_DIALOG) == null) {
                    final Set<AspectRatio> ratios = mCameraView.getSupportedAspectRatios();
                    final AspectRatio currentRatio = mCameraView.getAspectRatio();
                    AspectRatioFragment.newInstance(ratios, currentRatio)
                            .show(fragmentManager, FRAGMENT_DIALOG);
                }
                break;
            case R.id.take_flash:
                if (mCameraView != null) {
                    // Cycles the index 0, 1, 2, 0 through the flash arrays.
                    mCurrentFlash = (mCurrentFlash + 1) % FLASH_OPTIONS.length;
                    mCameraView.setFlash(FLASH_OPTIONS[mCurrentFlash]);
                }
                break;
        }
    }

    @Override
    public void onAspectRatioSelected(AspectRatio ratio) {
        if (mCameraView != null) {
            mCameraView.setAspectRatio(ratio);
        }
    }

    /**
     * Creates the HandlerThread on first use and reuses it; onDestroy quits its looper and clears
     * the field, so a later call would start a new thread.
     */
    private Handler getBackgroundHandler() {
        if (mBackgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            mBackgroundHandler = new Handler(thread.getLooper());
        }
        return mBackgroundHandler;
    }

    private CameraView.Callback mCallback = new CameraView.Callback() {

        @Override
        public void onCameraOpened(CameraView cameraView) {
            Log.d(TAG, "onCameraOpened");
            // Re-enables the shutter that the take_picture click disabled.
            take_picture.setEnabled(true);
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            Log.d(TAG, "onCameraClosed");
        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            // Moves file writing off the UI thread onto the background handler.
            getBackgroundHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Each capture gets a new file named by the current time in milliseconds.
                    final String imagePath = genImageFile();
                    File file = new File(imagePath);
                    OutputStream os = null;
                    try {
                        os = new FileOutputStream(file);
                        os.write(data);
                        os.close();
                    } catch (IOException e) {
                        Log.w(TAG, "Cannot write to " + file, e);
                    } finally {
                        if (os != null) {
                            try {
                                os.close();
                            } catch (IOException e) {
                                // Ignore
                            }
                        }
                    }
                    // Switches back to the UI thread to hand the path to the listener; the path is
                    // sent even if the write failed.
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mOnFragmentMessageListener != null) {
                                mOnFragmentMessageListener.onFragmentSendMessage(1, imagePath);
                            }
                        }
                    });
                }

            });
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 如果是直接从相册获取
            case REQ_RESULT_PHOTO_CODE:
                // Cancelled picks are ignored; on success, the picked content Uri goes to crop.
                if (resultCode == Activity.RESULT_OK) {
                    crop(data.getData());
                }
                break;
            default:
                break;
        }
    }

    private String genImageFile() {
        // Photos go in a search folder under the app's private files directory, created on first
        // use.
        File dir = new File(getActivity().getFilesDir(), "search");
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        return file.getAbsolutePath();
    }

    private void crop(Uri uri) {
        if (uri != null) {
            // Resolves the content Uri to a file path, so the host gets the same kind of value as
            // for a captured photo.
            String imagePath = ContentUriUtil.getPath(getActivity(), uri);
            if (mOnFragmentMessageListener != null) {
                mOnFragmentMessageListener.onFragmentSendMessage(1, imagePath);
            }
        }
    }
}
