/*
 * Lets code react to okdownload events in terms of this package's DownloadTask and
 * ResumeFailedCause. forTask builds an okdownload listener whose every callback forwards to the
 * matching abstract method here. It swaps okdownload's task for the wrapper it was given and maps
 * the resume cause by name.
 */
package com.qualedex.component.downloader.core.listener;

import androidx.annotation.NonNull;

import com.qualedex.component.downloader.DownloadTask;
import com.qualedex.component.downloader.core.cause.ResumeFailedCause;

/**
 * Listener of a DownloadTask, called on the main thread. Exactly one of completed, canceled,
 * error or warn (the same task is already running) ends each download.
 */
public abstract class DownloadListener3 {

    protected abstract void started(@NonNull DownloadTask task);

    protected abstract void completed(@NonNull DownloadTask task);

    protected abstract void canceled(@NonNull DownloadTask task);

    protected abstract void error(@NonNull DownloadTask task, @NonNull Exception e);

    protected abstract void warn(@NonNull DownloadTask task);

    public abstract void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength);

    /**
     * currentOffset is the bytes received so far and totalLength the whole size;
     * SimpleFileDownloader turns the two into its progress and speed report.
     */
    public abstract void progress(@NonNull DownloadTask task, long currentOffset, long totalLength);

    public abstract void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause);

    /**
     * The okdownload listener that runs the given task's calls through this one.
     */
    public com.liulishuo.okdownload.core.listener.DownloadListener3 forTask(final DownloadTask task) {
        // The okdownload task passed in as t is ignored; subclasses receive the wrapper bound
        // here, so getFile and the rest go through it.
        return new com.liulishuo.okdownload.core.listener.DownloadListener3() {
            @Override
            protected void started(@NonNull com.liulishuo.okdownload.DownloadTask t) {
                DownloadListener3.this.started(task);
            }

            @Override
            protected void completed(@NonNull com.liulishuo.okdownload.DownloadTask t) {
                DownloadListener3.this.completed(task);
            }

            @Override
            protected void canceled(@NonNull com.liulishuo.okdownload.DownloadTask t) {
                DownloadListener3.this.canceled(task);
            }

            @Override
            protected void error(@NonNull com.liulishuo.okdownload.DownloadTask t, @NonNull Exception e) {
                DownloadListener3.this.error(task, e);
            }

            @Override
            protected void warn(@NonNull com.liulishuo.okdownload.DownloadTask t) {
                DownloadListener3.this.warn(task);
            }

            @Override
            public void connected(@NonNull com.liulishuo.okdownload.DownloadTask t, int blockCount, long currentOffset, long totalLength) {
                DownloadListener3.this.connected(task, blockCount, currentOffset, totalLength);
            }

            @Override
            public void progress(@NonNull com.liulishuo.okdownload.DownloadTask t, long currentOffset, long totalLength) {
                DownloadListener3.this.progress(task, currentOffset, totalLength);
            }

            @Override
            public void retry(@NonNull com.liulishuo.okdownload.DownloadTask t, @NonNull com.liulishuo.okdownload.core.cause.ResumeFailedCause cause) {
                // Maps by constant name, so the two enums must keep the same names; a name missing
                // here makes valueOf throw IllegalArgumentException.
                DownloadListener3.this.retry(task, ResumeFailedCause.valueOf(cause.name()));
            }
        };
    }
}
