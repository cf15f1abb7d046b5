/*
 * Wraps okdownload for a single url: start builds a DownloadTask and enqueues a fresh listener
 * that turns the task's events into OnFileDownloadListener calls. Each ending event (completed,
 * canceled, error, warn) makes one outcome call and then onFinish, so callers can put cleanup in
 * onFinish alone.
 */
package com.qualedex.component.downloader;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.qualedex.component.downloader.core.cause.ResumeFailedCause;
import com.qualedex.component.downloader.core.listener.DownloadListener3;

import java.io.File;

/**
 * Downloads one url to a file and reports through OnFileDownloadListener on the main thread.
 */
public class SimpleFileDownloader {

    /**
     * Holds no state of its own; each start gets its own listener, so several downloads can run
     * through the one instance.
     */
    private static final SimpleFileDownloader INSTANCE = new SimpleFileDownloader();

    public static SimpleFileDownloader get() {
        return INSTANCE;
    }

    public void start(String url, String dirPath, String fileName, final OnFileDownloadListener listener) {
        new DownloadTask.Builder(url, dirPath, fileName).build().enqueue(new DownloadListener3() {

            // Kept per download, since each start creates a new anonymous listener.
            private long mStartTime;

            @Override
            protected void started(@NonNull DownloadTask task) {
                mStartTime = SystemClock.elapsedRealtime();
                listener.onStart();
            }

            @Override
            protected void completed(@NonNull DownloadTask task) {
                listener.onSuccess(task.getFile());
                listener.onFinish();
            }

            @Override
            protected void canceled(@NonNull DownloadTask task) {
                listener.onCancel();
                listener.onFinish();
            }

            @Override
            protected void error(@NonNull DownloadTask task, @NonNull Exception e) {
                // String.valueOf turns a null exception message into "null" rather than passing
                // null on.
                listener.onFailure(String.valueOf(e.getMessage()));
                listener.onFinish();
            }

            @Override
            protected void warn(@NonNull DownloadTask task) {
                // A duplicate of a running task is reported as a failure, not as a second run.
                listener.onFailure("the same download is already running");
                listener.onFinish();
            }

            @Override
            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                long elapsed = SystemClock.elapsedRealtime() - mStartTime;
                // Average speed since start: 500000 bytes after 2000 ms gives 500000 * 1000 / 2000
                // = 250000 bytes per second; the elapsed > 0 check avoids dividing by zero on an
                // early tick.
                listener.onProgress(totalLength, currentOffset, elapsed > 0 ? currentOffset * 1000 / elapsed : 0);
            }

            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
            }
        });
    }

    public interface OnFileDownloadListener {

        void onStart();

        void onCancel();

        void onFinish();

        /**
         * @param size   total bytes
         * @param loaded bytes so far
         * @param extra  average speed in bytes per second
         */
        void onProgress(long size, long loaded, long extra);

        void onSuccess(File file);

        void onFailure(String errMsg);
    }
}
