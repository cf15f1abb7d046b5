/*
 * Lets the user pick images from a three-column grid of image URLs passed in the launching Intent.
 * The user can then either save each picked image to the device gallery, or stitch the picked
 * images into one tall image and share it with text through WeChat, followed by a record request
 * to the server. Both actions first ask for write-storage permission. They then do the blocking
 * image loads on a background thread and report back to the UI through mHandler's numbered
 * messages. The adapter's checked map is the shared selection that both paths and the record
 * request read, in the order its keys iterate.
 */
package com.qualedex.application.ui.product;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qualedex.component.app.LaraActivity;
import com.qualedex.component.helper.MediaHelper;
import com.qualedex.component.logger.Logger;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.application.R;
import com.qualedex.application.helper.PathConfigurationHelper;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.WeixinRecordTask;
import com.qualedex.application.ui.adapter.PublishWechatMomentsAdapter;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.dialog.DialogUtils;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.util.ShareSDKUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class PublishWechatMomentsActivity extends BaseActivity implements View.OnClickListener {

    private PublishWechatMomentsAdapter mPublishWechatMomentsAdapter;

    private String mProductId;
    private String mContent;
    /**
     * Image URLs from the images extra; checked positions from the adapter index into this list,
     * so it must stay the same list handed to the adapter.
     */
    private ArrayList<String> mWeChatImageUrl;

    /**
     * Built on the thread that creates the activity, so background runnables use it to drive the
     * progress dialog and toasts there: 0 shows progress, 1 hides it, 2 reports success and closes
     * the screen, 3 reports failure and leaves the screen open.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showProgressDialog();
                    break;
                case 1:
                    dismissProgressDialog();
                    break;
                case 2:
                    showToast("图片已保存到相册");
                    finish();
                    break;
                case 3:
                    showToast("图片保存失败");
                    break;
            }
        }
    };

    @Override
    protected void initData() {
        // Product id, share text and image URL list all come from the launching Intent; initView
        // hands the list to the adapter, so this must run first.
        mProductId = getIntent().getStringExtra("id");
        mContent = getIntent().getStringExtra("content");
        mWeChatImageUrl = getIntent().getStringArrayListExtra("images");
    }

    @Override
    protected void initView() {
        setActionBarTitle("选择图片");
        setContentView(R.layout.activity_product_publish_wechat_moments);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // An 8 dp gap between cells, split by SpacesItemDecoration so the outer columns sit flush
        // with the grid edges.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(UIUtils.dipToPx(8));
        recyclerView.addItemDecoration(spacesItemDecoration);

        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(linearLayoutManager);
        mPublishWechatMomentsAdapter = new PublishWechatMomentsAdapter(this);
        mPublishWechatMomentsAdapter.setList(mWeChatImageUrl);
        mPublishWechatMomentsAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a cell flips its checked state in the adapter; the save, send and record
                // paths later read the checked positions back through getCheckedMap.
                mPublishWechatMomentsAdapter.toggleChecked(view, position);
            }
        });
        recyclerView.setAdapter(mPublishWechatMomentsAdapter);

        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);
    }

    @Override
    protected void initLoad() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // Saving writes to shared storage, so nothing starts until the permission callback
                // grants it; a denial only shows a toast.
                checkRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new LaraActivity.PermissionCheckCallback() {
                    @Override
                    public void onPermissionsGranted(@NonNull String[] permission) {
                        // getImageBitmap blocks on Glide until the image is decoded, so the whole
                        // loop runs off the main thread.
                        UIUtils.runOnAsyncThread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(0);

                                Iterator<Integer> iterator =  mPublishWechatMomentsAdapter.getCheckedMap().keySet().iterator();
                                // Two flags so that a mixed result still counts as success;
                                // message 3 is sent only when at least one image failed and none
                                // was saved. With nothing checked both stay false, so the user
                                // still gets the success toast and the screen closes.
                                boolean anySaved = false;
                                boolean anyFailed = false;
                                while (iterator.hasNext()) {
                                     int position = iterator.next().intValue();
                                     Bitmap bitmap = getImageBitmap(mWeChatImageUrl.get(position));
                                     Logger.d(TAG, "保存文件");
                                     Uri fileUrl = saveImageToMediaStore(bitmap);
                                     // Pauses about one second after each save by waiting on the
                                     // current thread's own monitor with a timeout; wait is only
                                     // legal while holding that monitor, hence the synchronized
                                     // block.
                                     synchronized(Thread.currentThread()) {
                                         try {
                                             Thread.currentThread().wait(1000L);
                                         } catch (InterruptedException e) {
                                             e.printStackTrace();
                                         }
                                     }
                                     if (fileUrl != null) {
                                         Logger.d(TAG, "保存成功");
                                         anySaved = true;
                                     } else {
                                         anyFailed = true;
                                     }
                                }
                                // Hide the progress dialog before the result toast; the handler
                                // processes messages in the order they are sent.
                                mHandler.sendEmptyMessage(1);
                                mHandler.sendEmptyMessage(anyFailed && !anySaved ? 3 : 2);
                            }
                        });
                    }

                    @Override
                    public void onPermissionDenied(@NonNull String[] permission) {
                        showToast("保存图片，请开启文件存储权限");
                    }
                });
                break;
            case R.id.btn_send:
                // Sharing passes three gates in turn: a confirm dialog, then the storage
                // permission, then a WeChat install check. Any of them can stop the flow before an
                // image is loaded.
                DialogUtils.createSimpleOkCancelDialog(getActivity(), R.string.ensure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new LaraActivity.PermissionCheckCallback() {
                            @Override
                            public void onPermissionsGranted(@NonNull String[] permission) {
                                if (!K3Utils.isWeixinInstalled(getActivity())) {
                                    showToast("未安装微信应用");
                                    return;
                                }
                                UIUtils.runOnAsyncThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mHandler.sendEmptyMessage(0);
                                        Iterator<Integer> iterator = mPublishWechatMomentsAdapter.getCheckedMap().keySet().iterator();
                                        // Starts null and takes the first image loaded. If that
                                        // load failed it stays null, so the next image becomes the
                                        // top instead. Later failed loads are dropped by the inner
                                        // check.
                                        Bitmap bitmapMerge = null;
                                        while (iterator.hasNext()) {
                                            int position = iterator.next().intValue();
                                            Bitmap bitmap = getImageBitmap(mWeChatImageUrl.get(position));
                                            if (bitmapMerge != null) {
                                                // 跳过加载失败的图片
                                                if (bitmap != null) {
                                                    bitmapMerge = merge(bitmapMerge, bitmap);
                                                }
                                            } else {
                                                bitmapMerge = bitmap;
                                            }
                                        }
                                        // Null when nothing could be merged or the gallery save
                                        // failed; the share call below still runs with that value.
                                        File file = saveImageFile(bitmapMerge);
                                        if (file != null) {
                                            Logger.d(TAG, file.getPath());
                                        }
                                        mHandler.sendEmptyMessage(1);

                                        // Sharing and the record request show dialogs and use the
                                        // activity, so they are posted back to the main thread
                                        // after the progress dialog is hidden.
                                        UIUtils.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // 分享到微信
                                                ShareSDKUtils.share(getActivity(), mContent, file);

                                                //发起请求
                                                httpRequestRecord();
                                            }
                                        });
                                    }
                                });
                            }

                            @Override
                            public void onPermissionDenied(@NonNull String[] permission) {
                                showToast("保存图片，请开启文件存储权限");
                            }
                        });
                    }
                }, R.string.cancel, null, R.string.product_image_publish_to_wechat_rule, R.string.product_image_publish_to_wechat_tips).show();

                break;
        }
    }

    /**
     * Loads synchronously through Glide. Any failure, such as a bad URL or an interrupted wait, is
     * printed and turned into null so callers can skip that image.
     */
    private Bitmap getImageBitmap(String imageUrl) {
        try {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .decode(Bitmap.class);

            return Glide.with(getActivity())
                    .asBitmap()
                    .load(imageUrl)
                    .submit()
                    .get();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将两张图上下拼接为一张长图
     */
    public static Bitmap merge(Bitmap bitmap1, Bitmap bitmap2) {
        // Output width always follows the top image. Example: top 1080x800, bottom 540x400 gives
        // height 400*1080/540 = 800 and a 1080x1600 result; integer division drops any fraction.
        int width = bitmap1.getWidth();
        Bitmap resultBitmap;
        if (bitmap2.getWidth() != width) {
            int height = (bitmap2.getHeight() * width) / bitmap2.getWidth();
            resultBitmap = Bitmap.createBitmap(width, height + bitmap1.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(resultBitmap);
            Bitmap resizeBitmap2 = resizeBitmap(bitmap2, width, height);
            cv.drawBitmap(bitmap1, 0f, 0f, null);
            cv.drawBitmap(resizeBitmap2, 0f, bitmap1.getHeight(), null);
        } else {
            resultBitmap = Bitmap.createBitmap(width, bitmap1.getHeight() + bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(resultBitmap);
            cv.drawBitmap(bitmap1, 0f, 0f, null);
            cv.drawBitmap(bitmap2, 0f, bitmap1.getHeight(), null);
        }
        return resultBitmap;
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // Each axis is scaled on its own, so the aspect ratio holds only if the caller derived
        // newHeight from it, as merge does; the final true turns on bitmap filtering.
        float scaleWidth = ((float) newWidth) / bitmap.getWidth();
        float scaleHeight = ((float) newHeight) / bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Synchronized on the activity, so saves that go through this method run one at a time.
     */
    private synchronized Uri saveImageToMediaStore(Bitmap bitmap) {
        return MediaHelper.saveImageToMediaStore(getActivity(), bitmap);
    }

    private File saveImageFile(Bitmap bitmap) {
        // A null or zero-sized bitmap skips the gallery write entirely.
        if (isEmptyBitmap(bitmap)) {
            return null;
        }

        File file = null;
        Uri uri = MediaHelper.saveImageToMediaStore(getActivity(), bitmap);
        if (uri != null) {
            // The image is first written to the public media store, then copied from that URI into
            // an app-specific external path; that copy's File is what gets shared.
            String path = PathConfigurationHelper.getFilePathOfExternal(getActivity(), "image", "jpeg");
            file = new File(path);
            MediaHelper.copyPublicDirToPackageDir(getActivity(), uri, file);
        }
        return file;
    }

    /**
     * 判断 bitmap 是否无效
     */
    public static boolean isEmptyBitmap(Bitmap bitmap) {
        // Null counts as empty, so callers need no separate null check.
        return bitmap == null
                || bitmap.getWidth() == 0
                || bitmap.getHeight() == 0;
    }

    /**
     * 商品微信分享记录
     */
    private void httpRequestRecord() {
        // Joins the checked URLs with a pipe in the checked map's key order; for example,
        // positions 0 and 2 with URLs a and c give a|c, and only the first URL gets no separator.
        String imgurls = "";
        Iterator<Integer> iterator = mPublishWechatMomentsAdapter.getCheckedMap().keySet().iterator();
        while (iterator.hasNext()) {
            int position = iterator.next().intValue();
            if (TextUtils.isEmpty(imgurls)) {
                imgurls += mWeChatImageUrl.get(position);
            } else {
                imgurls += "|" + mWeChatImageUrl.get(position);
            }
        }
        // 发起请求
        WeixinRecordTask task = new WeixinRecordTask(mProductId, imgurls);
        // Only the progress dialog is tied to this request; the success and failure bodies are
        // empty, so the result does not change the screen.
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }
        });
        task.sendPost(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Spacing for three columns: each cell gets the full gap above and half on each side, then the
     * first column's left and third column's right are zeroed. With 8 dp, a middle cell gets 4 dp
     * on each side; the 3 must match the span count.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int mSpace;

        public SpacesItemDecoration(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Layout position, taken modulo 3, decides which column the cell is in.
            int pos = parent.getChildLayoutPosition(view);
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();

            outRect.left = mSpace / 2;
            outRect.right = mSpace / 2;
            outRect.top = mSpace;

            switch (pos % 3) {
                case 0:
                    outRect.left = 0;
                    break;
                case 2:
                    outRect.right = 0;
                    break;
            }
        }
    }
}
