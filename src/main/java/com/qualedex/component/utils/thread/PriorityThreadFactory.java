/*
 * Thread factory that names each thread with a shared prefix and a count, and sets its Process
 * priority from inside that thread before the task runs.
 */
package com.qualedex.component.utils.thread;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names threads "type-n" and runs them at the given android.os.Process priority.
 */
public class PriorityThreadFactory implements ThreadFactory {

    /**
     * Counts from 0, so the first thread is named "name-0"; the atomic counter keeps names
     * distinct when threads are made concurrently.
     */
    private final AtomicInteger mNumber = new AtomicInteger();
    private final String mName;
    private final int mPriority;

    public PriorityThreadFactory(String name, int priority) {
        mName = name;
        mPriority = priority;
    }

    @Override
    public Thread newThread(final Runnable r) {
        return new Thread(new Runnable() {
            @Override
            public void run() {
                // Process.setThreadPriority(int) acts on the calling thread, so it has to run
                // inside the new thread and not in newThread.
                Process.setThreadPriority(mPriority);
                r.run();
            }
        }, mName + "-" + mNumber.getAndIncrement());
    }
}
