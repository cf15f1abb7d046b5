/*
 * Downloads the install package from mDownloadUrl into the external "download" folder as
 * install.apk, while a horizontal progress dialog shows percent and sizes, then opens the system
 * installer on the file. Downloader callbacks only post Messages to mHandler, which updates the
 * dialog and handles success or failure on the thread whose looper it was created on. On failure
 * the progress dialog closes, and a non-cancelable dialog offers to open the URL in a browser.
 * startDownloadApk shows the dialog before the download starts, so mProgressDialog is set by the
 * time progress messages arrive.
 */
package com.qualedex.myapplication.ui.update;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.qualedex.component.downloader.SimpleFileDownloader;
import com.qualedex.component.logger.Logger;
import com.qualedex.component.utils.FileUtils;
import com.qualedex.myapplication.ui.dialog.DialogUtils;
import com.qualedex.myapplication.util.K3Utils;

import java.io.File;
import java.text.DecimalFormat;

public class UpdateDownloadManger {
    private static final int MSG_DOWNLOAD_SIZE = 10001;
    private static final int MSG_DOWNLOAD_SUCCESS = 10003;
    private static final int MSG_DOWNLOAD_FAIL = 10004;

    private Context mContext;
    private String mDownloadUrl;

    private ProgressDialog mProgressDialog;

    public UpdateDownloadManger(Context context, String downloadUrl) {
        this.mContext = context;
        this.mDownloadUrl = downloadUrl;
    }

    /**
     * Picks megabytes when the size is at least 1 MB, else kilobytes, with two decimals each. For
     * example, 1572864 bytes gives 1.50mb, while 512000 bytes is 0.49 MB and so falls back to
     * 500.00kb.
     */
    private String formatFileSize(long size) {
        String str;
        //格式化小数
        DecimalFormat df = new DecimalFormat("######0.00");
        double s = (double) size / (1024 * 1024);
        Double sizeInMb = Double.valueOf(s);
        s = (double) size / (1024);
        Double sizeInKb = Double.valueOf(s);
        if (sizeInMb.doubleValue() >= 1) {
            str = df.format(sizeInMb) + "mb";
        } else {
            str = df.format(sizeInKb) + "kb";
        }
        return str;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this manager, so
     * that thread must have one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DOWNLOAD_SIZE:
                    double maxSize = msg.getData().getLong("size");
                    double loadedSize = msg.getData().getLong("loaded");
                    // Example: a size of 2097152 and a loaded count of 524288 give 0.25, so
                    // progress is 25 of the dialog's max of 100 and the text reads "2.00mb /
                    // 512.00kb", total first. A size of 0 gives NaN or Infinity instead of an
                    // exception.
                    double sub = loadedSize / maxSize;
                    mProgressDialog.setProgress((int) (sub * 100));
                    mProgressDialog.setProgressNumberFormat(String.format("%s / %s", formatFileSize((long) maxSize), formatFileSize((long) loadedSize)));
                    break;

                case MSG_DOWNLOAD_SUCCESS:
                    String filePath = msg.getData().getString("filepath");
                    processDownloadSuccess(filePath);
                    break;

                case MSG_DOWNLOAD_FAIL:
                    String errorMessage = msg.getData().getString("error_msg");
                    // The message posted from the catch block in startDownloadApk carries no data,
                    // so errorMessage is null on that path.
                    processDownloadFail(errorMessage);
                    break;

                default:
                    break;
            }
        }
    };

    private void processDownloadSuccess(String filepath) {
        dismissDownloadProgressDialog();
        try {
            File downloadFile = new File(filepath);
            // A missing file shows a toast instead of launching the installer.
            if (downloadFile.exists()) {
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK lets the install screen start from a non-activity context; on Android N
                // and later, the read grant lets the installer open the file's URI.
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                installIntent.setDataAndType(K3Utils.getUriFromFile(mContext, downloadFile), "application/vnd.android.package-archive");
                mContext.startActivity(installIntent);
            } else {
                Toast.makeText(mContext, "未找不到安装文件", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any failure in building or starting the install intent falls back to asking for a
            // manual install.
            e.printStackTrace();
            Toast.makeText(mContext, "自动安装失败，请尝试手动安装！", Toast.LENGTH_LONG).show();
        }
    }

    private void processDownloadFail(String errorMessage) {
        Logger.d("UpgradeDownloadManger", errorMessage);

        dismissDownloadProgressDialog();
        // The first button opens mDownloadUrl with ACTION_VIEW, for example in a browser; the
        // second button has an empty handler.
        Dialog alertDialog = DialogUtils.createSimpleOkCancelDialog(mContext,
                "去下载",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Uri uri = Uri.parse(mDownloadUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        mContext.startActivity(intent);
                    }
                },
                "确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                },
                "文件下载失败", "下载安装包失败，请使用浏览器访问地址下载最新版本。");
        // Not cancelable, so back presses and outside taps do not dismiss it.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    public void startDownloadApk() {
        showDownloadProgressDialog("正在下载安装包，请稍候...");

        try {
            // start may throw synchronously; that is caught below and reported as a failure.
            SimpleFileDownloader.get().start(mDownloadUrl, FileUtils.getExternalFilePath(mContext, "download"), "install.apk", new SimpleFileDownloader.OnFileDownloadListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(long max, long value, long taskKey) {
                    Message msg = new Message();
                    msg.what = MSG_DOWNLOAD_SIZE;
                    msg.getData().putLong("size", max);
                    msg.getData().putLong("loaded", value);
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onSuccess(File file) {
                    Message msg = new Message();
                    msg.what = MSG_DOWNLOAD_SUCCESS;
                    msg.getData().putString("filepath", file.getAbsolutePath());
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onFailure(String error) {
                    // The downloader's error text is dropped, and a fixed message is sent instead.
                    Message msg = new Message();
                    msg.what = MSG_DOWNLOAD_FAIL;
                    msg.getData().putString("error_msg", "下载失败");
                    mHandler.sendMessage(msg);
                }


            });
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.obtainMessage(MSG_DOWNLOAD_FAIL).sendToTarget();
        }
    }

    private void showDownloadProgressDialog(String message) {
        try {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setTitle("升级中");
            mProgressDialog.setMessage(message);
            mProgressDialog.setProgress(0);
            // A max of 100 matches the percentage computed in mHandler.
            mProgressDialog.setMax(100);
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.show();
        } catch (Exception e) {
            // Any error while showing is only printed, and the download still runs without a
            // visible dialog.
            e.printStackTrace();
        }
    }

    private void dismissDownloadProgressDialog() {
        // The null check matters because mProgressDialog stays null if its construction threw.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
