package com.qualedex.component.downloader;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.OkDownloadProvider;
import com.qualedex.component.downloader.core.listener.DownloadListener3;
import com.qualedex.component.network.HttpRequestClient;
import com.qualedex.component.utils.UIUtils;

import java.io.File;

/**
 * A file download run by okdownload. The url goes through HttpRequestClient.rewriteUrl.
 */
public class DownloadTask {

    private final com.liulishuo.okdownload.DownloadTask mTask;

    /**
     * Tasks are only made through Builder, which prepares okdownload's context first.
     */
    private DownloadTask(com.liulishuo.okdownload.DownloadTask task) {
        mTask = task;
    }

    /**
     * The saved file; null while its name is still to come from the response.
     */
    public File getFile() {
        return mTask.getFile();
    }

    public void enqueue(DownloadListener3 listener) {
        // okdownload reports on this wrapper, not on its own task, so getFile reads the same
        // object the caller holds.
        mTask.enqueue(listener.forTask(this));
    }

    public static class Builder {

        private final com.liulishuo.okdownload.DownloadTask.Builder mBuilder;

        /**
         * @param filename the saved file's name; null takes it from the response
         */
        public Builder(@NonNull String url, @NonNull String parentPath, String filename) {
            mBuilder = new com.liulishuo.okdownload.DownloadTask.Builder(HttpRequestClient.rewriteUrl(url), parentPath, filename);
        }

        /**
         * okdownload takes its context from its provider; where the manifest declares none, the
         * application context is handed over here.
         */
        public DownloadTask build() {
            // The context is set before building, so it is in place when okdownload first needs
            // it.
            if (OkDownloadProvider.context == null) {
                OkDownloadProvider.context = UIUtils.getContext();
            }
            return new DownloadTask(mBuilder.build());
        }
    }
}
