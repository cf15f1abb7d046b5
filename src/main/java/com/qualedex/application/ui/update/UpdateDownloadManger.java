/*
 * Downloads an APK from the given URL as install.apk into the app's "download" directory, showing
 * a horizontal progress dialog, then hands the file to the package installer. startDownloadApk
 * shows the dialog and starts SimpleFileDownloader. The downloader's callbacks post Messages to
 * mHandler, which updates the progress, starts the install on success, or on failure offers to
 * open the URL in a browser. mProgressDialog is set by showDownloadProgressDialog and read by the
 * handler, so startDownloadApk must be called first.
 */
package com.qualedex.application.ui.update;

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

import com.qualedex.application.ui.dialog.DialogUtils;
import com.qualedex.application.util.K3Utils;
import com.qualedex.component.downloader.SimpleFileDownloader;
import com.qualedex.component.logger.Logger;
import com.qualedex.component.utils.FileUtils;
import com.qualedex.component.utils.UIUtils;

import java.io.File;
import java.text.DecimalFormat;

public class UpdateDownloadManger {
    private Context mContext;
    private String mDownloadUrl;

    private ProgressDialog mProgressDialog;
    /**
     * The what-codes tell mHandler which of its three message kinds it has received.
     */
    private static final int MSG_DOWNLOAD_SIZE = 10001;
    private static final int MSG_DOWNLOAD_SUCCESS = 10003;
    private static final int MSG_DOWNLOAD_FAIL = 10004;

    public UpdateDownloadManger(Context context, String downloadUrl) {
        this.mContext = context;
        this.mDownloadUrl = downloadUrl;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds this manager, so every
     * download message, and every dialog change it makes, is handled there.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DOWNLOAD_SIZE:
                    // Reading the longs as doubles keeps the fraction. For example, 5,242,880
                    // loaded of 10,485,760 gives 0.5 * 100 = 50. If size is 0 the quotient is NaN
                    // or Infinity, and the int cast turns these into 0 or Integer.MAX_VALUE.
                    double size = msg.getData().getLong("size");
                    double loaded = msg.getData().getLong("loaded");
                    int percent = (int) (loaded / size * 100);
                    mProgressDialog.setProgress(percent);
                    // This text replaces the dialog's default count display and uses
                    // formatFileSize for both numbers.
                    mProgressDialog.setProgressNumberFormat(String.format("%s / %s", formatFileSize((long) size), formatFileSize((long) loaded)));
                    break;

                case MSG_DOWNLOAD_SUCCESS:
                    String filepath = msg.getData().getString("filepath");
                    processDownloadSuccess(filepath);
                    break;

                case MSG_DOWNLOAD_FAIL:
                    String error_msg = msg.getData().getString("error_msg");
                    processDownloadFail(error_msg);
                    break;
            }

        }
    };

    /**
     * Uses mb at or above 1 MiB and kb below it, always with two decimals. For example, 1,572,864
     * bytes gives 1.50mb and 512,000 bytes gives 500.00kb.
     */
    private String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("######0.00");
        Double ff = Double.valueOf(size) / (1024 * 1024);
        Double kk = Double.valueOf(size) / 1024;
        if (ff >= 1) {
            return (df.format(ff) + "mb");
        }
        return (df.format(kk) + "kb");
    }

    private void processDownloadSuccess(String filepath) {
        // The progress dialog is closed before any outcome, so a toast or the installer is not
        // hidden behind it.
        dismissDownloadProgressDialog();
        try {
            File file = new File(filepath);
            if (file.exists()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is required when mContext is not an Activity, because startActivity
                // from a non-activity context needs it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判断版本是否在7.0以上
                    // From API 24 on, this flag lets the receiving installer read the URI returned
                    // by K3Utils.getUriFromFile.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent.setDataAndType(K3Utils.getUriFromFile(mContext, file), "application/vnd.android.package-archive");
                mContext.startActivity(intent); //安装
            } else {
                Toast.makeText(mContext, "未找不到安装文件", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "自动安装失败，请尝试手动安装！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * After logging and closing the progress dialog, shows a non-cancelable dialog. One button
     * opens mDownloadUrl in a browser through ACTION_VIEW, and the other has an empty listener.
     */
    private void processDownloadFail(String error_msg) {
        Logger.d("UpgradeDownloadManger", error_msg);
        dismissDownloadProgressDialog();
        Dialog tmpdialog = DialogUtils.createSimpleOkCancelDialog(mContext, "去下载",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Uri uri = Uri.parse(mDownloadUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            UIUtils.showToast("无法打开外部浏览器");
                            e.printStackTrace();
                        }
                    }
                }, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }, "文件下载失败", "下载安装包失败，请使用浏览器访问地址下载最新版本。");
        tmpdialog.setCancelable(false);
        tmpdialog.show();
    }

    public void startDownloadApk() {
        // The dialog is created before the download starts, so progress messages find
        // mProgressDialog already set.
        showDownloadProgressDialog("正在下载安装包，请稍候...");
        try {
            // 设置文件保存路径
            SimpleFileDownloader.get().start(
                    mDownloadUrl, FileUtils.getExternalFilePath(mContext, "download"),
                    "install.apk", new SimpleFileDownloader.OnFileDownloadListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onProgress(long size, long loaded, long extra) {
                            // Callbacks only post messages and never touch the dialog themselves,
                            // so all UI work happens on mHandler's thread.
                            Message msg = new Message();
                            msg.what = MSG_DOWNLOAD_SIZE;
                            msg.getData().putLong("size", size);
                            msg.getData().putLong("loaded", loaded);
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
                        public void onFailure(String errMsg) {
                            Message msg = new Message();
                            msg.what = MSG_DOWNLOAD_FAIL;
                            // The failure message carries a fixed text in place of errMsg.
                            msg.getData().putString("error_msg", "下载失败");
                            mHandler.sendMessage(msg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // An exception from start goes into the same failure path as a failed download.
            mHandler.obtainMessage(MSG_DOWNLOAD_FAIL).sendToTarget();
        }
    }

    /**
     * 弹出下载进度对话框
     */
    private void showDownloadProgressDialog(String msg) {
        try {
            // A new dialog is built on every call. Its max of 100 matches the percent computed in
            // the handler, and it cannot be cancelled mid-download. Exceptions are printed and the
            // download still proceeds.
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//设置水平进度条样式
            mProgressDialog.setTitle("升级中");
            mProgressDialog.setMessage(msg);
            mProgressDialog.setProgress(0);
            mProgressDialog.setMax(100);
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissDownloadProgressDialog() {
        // Guarded so it can run when the dialog was never created or is already closed.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
