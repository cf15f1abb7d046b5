/*
 * Extends the standard video player it subclasses with a restart label that shows only once
 * playback has auto-completed, and a download button that saves the current video into the public
 * DCIM/Camera folder. A click on the button opens a modal horizontal progress dialog and enqueues
 * a DownloadTask. The task's listener callbacks never touch views; they post messages to mHandler.
 * The handler updates the dialog with the percent and sizes. On success it adds the file to the
 * album and shows a completion dialog, and on failure it shows a toast. mDProgressDialog is the
 * state shared between the click path and the handler.
 */
package com.qualedex.application.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualedex.component.downloader.DownloadTask;
import com.qualedex.component.downloader.core.cause.ResumeFailedCause;
import com.qualedex.component.downloader.core.listener.DownloadListener3;
import com.qualedex.component.utils.FileUtils;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.videoplayer.video.StandardGSYVideoPlayer;
import com.qualedex.application.R;
import com.qualedex.application.ui.dialog.DialogUtils;
import com.qualedex.application.util.K3Utils;

import java.io.File;
import java.text.DecimalFormat;

public class MyStandardVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Message codes posted from the download listener to mHandler; each case in handleMessage
     * reads the Bundle keys its sender filled in.
     */
    private static final int MSG_DOWNLOAD_SIZE = 10001;

    private static final int MSG_DOWNLOAD_SUCCESS = 10003;

    private static final int MSG_DOWNLOAD_FAIL = 10004;

    /**
     * Created with no Looper argument, so it is bound to the looper of the thread that constructs
     * the view; every dialog, album and toast update from a download runs here rather than in the
     * listener callbacks.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DOWNLOAD_SIZE: {
                    // total and loaded are read as doubles so the ratio is not cut by integer
                    // division: 5 MB loaded of 20 MB gives 0.25, times 100, so progress 25 on the
                    // dialog's 0..100 scale.
                    double size = msg.getData().getLong("total");
                    double loaded = msg.getData().getLong("loaded");
                    mDProgressDialog.setProgress((int) (loaded / size * 100));
                    // The number label replaces the default count with formatted sizes, e.g.
                    // 5242880 and 20971520 bytes show as 5.00mb / 20.00mb.
                    mDProgressDialog.setProgressNumberFormat(String.format("%s / %s", formatFileSize((long) loaded), formatFileSize((long) size)));
                    break;
                }
                case MSG_DOWNLOAD_SUCCESS: {
                    // The dialog is closed first, so the progress dialog, which the user cannot
                    // cancel, does not stay over the completion dialog.
                    dismissDownloadProgressDialog();
                    final String name = msg.getData().getString("name");
                    // path comes from the completed task's file and is handed to the album insert
                    // as a File.
                    final String path = msg.getData().getString("path");
                    // 添加到相册
                    K3Utils.insertVideoToAlbum(getContext(), new File(path));
                    DialogUtils.createSimpleOkDialog(getContext(), "确定", null, "提示", "文件下载完成,已保存到相册").show();
                    break;
                }
                case MSG_DOWNLOAD_FAIL:
                    dismissDownloadProgressDialog();
                    UIUtils.showToast("文件下载失败");
                    break;
            }

        }
    };

    /**
     * Rebuilt on every download click by showDownloadProgressDialog; null until the first click,
     * which dismissDownloadProgressDialog checks for.
     */
    private ProgressDialog mDProgressDialog;

    /**
     * Label shown only in the auto-complete state; its visibility is set by onClickUiToggle and
     * setStateAndUi.
     */
    private TextView tv_restart;

    private TextView btn_download;

    public MyStandardVideoPlayer(Context context) {
        super(context);
    }

    public MyStandardVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void init(Context context) {
        super.init(context);
        // Both views come from the layout returned by getLayoutId; the download button is routed
        // to this class's onClick, which passes every click to the superclass first.
        tv_restart = findViewById(R.id.tv_restart);
        btn_download = findViewById(R.id.btn_download);
        btn_download.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_standard_with_download_button;
    }


    @Override
    protected void onClickUiToggle() {
        super.onClickUiToggle();
        // Runs after the superclass toggle so these visibilities win; states not listed here leave
        // the label as it was.
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            tv_restart.setVisibility(INVISIBLE);
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            tv_restart.setVisibility(INVISIBLE);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            tv_restart.setVisibility(INVISIBLE);
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            tv_restart.setVisibility(VISIBLE);
        } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            tv_restart.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // Switches on mCurrentState as it stands after the superclass call, not on the state
        // argument; only auto-complete shows the restart label, and states outside these cases
        // leave it unchanged.
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
                setViewShowState(tv_restart, INVISIBLE);
                break;
            case CURRENT_STATE_PREPAREING:
                setViewShowState(tv_restart, INVISIBLE);
                break;
            case CURRENT_STATE_PLAYING:
                setViewShowState(tv_restart, INVISIBLE);
                break;
            case CURRENT_STATE_PAUSE:
                setViewShowState(tv_restart, INVISIBLE);
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                setViewShowState(tv_restart, VISIBLE);
                break;
            case CURRENT_STATE_ERROR:
                setViewShowState(tv_restart, INVISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_download) {
            // The dialog is shown before the task is enqueued, so it is in place when the first
            // progress message arrives.
            showDownloadProgressDialog("正在下载文件，请稍候...");
            // mOriginUrl is the source URL held by the player; the file goes to the public
            // DCIM/Camera path, and a second click starts another task and replaces the dialog
            // reference.
            new DownloadTask.Builder(mOriginUrl, FileUtils.getPublicPath("/DCIM/Camera"), null).build()
                    .enqueue(new DownloadListener3() {
                        @Override
                        protected void started(@NonNull DownloadTask task) {
                        }

                        @Override
                        protected void completed(@NonNull DownloadTask task) {
                            // Only the message is built here; the file's path and name travel in
                            // its Bundle to the handler's success case.
                            Message msg = new Message();
                            msg.what = MSG_DOWNLOAD_SUCCESS;
                            msg.getData().putString("path", task.getFile().getPath());
                            msg.getData().putString("name", task.getFile().getName());
                            mHandler.sendMessage(msg);
                        }

                        @Override
                        protected void canceled(@NonNull DownloadTask task) {
                        }

                        @Override
                        protected void error(@NonNull DownloadTask task, @NonNull Exception e) {
                            // No details of the exception are passed on; the handler only closes
                            // the dialog and shows a toast.
                            mHandler.sendEmptyMessage(MSG_DOWNLOAD_FAIL);
                        }

                        @Override
                        protected void warn(@NonNull DownloadTask task) {
                        }

                        @Override
                        public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                        }

                        @Override
                        public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                            // Sent on every progress callback with the raw byte counts; the
                            // percent and size labels are computed in the handler.
                            Message msg = new Message();
                            msg.what = MSG_DOWNLOAD_SIZE;
                            msg.getData().putLong("total", totalLength);
                            msg.getData().putLong("loaded", currentOffset);
                            mHandler.sendMessage(msg);
                        }

                        @Override
                        public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
                        }

                    });
        }
    }

    /**
     * 显示文件下载进度对话框
     */
    private void showDownloadProgressDialog(String msg) {
        // Any exception while building or showing the dialog is printed and swallowed, and the
        // click handler goes on to enqueue the download.
        try {
            mDProgressDialog = new ProgressDialog(getContext());
            mDProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mDProgressDialog.setTitle("文件下载中");
            mDProgressDialog.setMessage(msg);
            mDProgressDialog.setProgress(0);
            mDProgressDialog.setMax(100);
            mDProgressDialog.setIndeterminate(false);// 设置进度条是否为不明确
            mDProgressDialog.setCancelable(false);// 设置进度条是否可以按退回键取消
            mDProgressDialog.setCanceledOnTouchOutside(false);
            mDProgressDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 隐藏文件下载对话框
     */
    private void dismissDownloadProgressDialog() {
        // Does nothing when no dialog has been created yet or it is already closed, so both the
        // success and failure cases can call it.
        if (mDProgressDialog != null && mDProgressDialog.isShowing()) {
            mDProgressDialog.dismiss();
        }
    }

    /**
     * 格式化文件存储大小单位
     */
    private String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("######0.00");
        // Sizes are divided by 1024 and by 1024 squared as doubles and printed with two decimals.
        Double mb = (double) size / (1024 * 1024);
        Double kb = (double) size / 1024;
        // Any positive size takes the megabyte branch, e.g. 512000 bytes gives 0.49mb; only zero
        // or negative sizes reach the kilobyte branch, e.g. 0 gives 0.00kb.
        if (mb > 0) {
            return df.format(mb) + "mb";
        } else {
            return df.format(kb) + "kb";
        }
    }
}
