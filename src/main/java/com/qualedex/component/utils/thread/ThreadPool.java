package com.qualedex.component.utils.thread;

import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {

    private static final String TAG = "ThreadPool";
    private static final int MAX_POOL_SIZE = 8;
    private static final int CORE_POOL_SIZE = 4;
    /**
     * Seconds that threads beyond the core count may sit idle before ending.
     */
    private static final int KEEP_ALIVE_TIME = 10;

    private final Executor mExecutor;

    public static ThreadPool getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder class defers building the shared pool until the first getInstance call; class
     * initialization makes that creation happen once even under concurrent callers.
     */
    private static class InstanceHolder {
        public static final ThreadPool INSTANCE = new ThreadPool();
    }

    public ThreadPool() {
        this(TAG, CORE_POOL_SIZE, MAX_POOL_SIZE);
    }

    /**
     *
     * @param type thread type
     * @param corePoolSize The size of the pool
     * @param maximumPoolSize The maximum number of threads to allow in the pool.
     */
    public ThreadPool(String type, int corePoolSize, int maximumPoolSize) {
        // With this unbounded deque the queue never refuses a task, so the pool never grows past
        // corePoolSize and the maximum has no effect.
        this(type, corePoolSize, maximumPoolSize, new LinkedBlockingDeque<Runnable>());
    }

    /**
     *
     * @param type thread type
     * @param corePoolSize The size of the pool
     * @param maximumPoolSize The maximum number of threads to allow in the pool.
     * @param linkedBlockingDeque queue holding tasks waiting to be executed
     */
    public ThreadPool(String type, int corePoolSize, int maximumPoolSize, BlockingQueue<Runnable> linkedBlockingDeque) {
        // A non-positive core size is raised to 1, and the maximum then follows it, e.g. (0, 0)
        // becomes core 1, max 1.
        if (corePoolSize <= 0) {
            corePoolSize = 1;
        }
        // ThreadPoolExecutor rejects a maximum below the core size, so the maximum is raised to
        // match.
        if (maximumPoolSize <= corePoolSize) {
            maximumPoolSize = corePoolSize;
        }
        PriorityThreadFactory priorityThreadFactory = new PriorityThreadFactory(type, 10);
        mExecutor = new ThreadPoolExecutor(corePoolSize,                    // noThreads
                maximumPoolSize,                      // noMaxRunningTasks
                KEEP_ALIVE_TIME,                      // idleTaskKeepAliveTime
                TimeUnit.SECONDS,                    // timeUnitOfIdleTaskKeepAlive
                linkedBlockingDeque,                    // blockingQueue
                priorityThreadFactory                 // threadFactory
        );
    }

    public void runTask(Runnable runnable) {
        mExecutor.execute(runnable);
    }

    /**
     * Runs the task on the pool when called from the main/UI thread,
     * otherwise runs it directly on the calling thread.
     */
    public static void runOnAsyncTask(Runnable task) {
        // Off the main thread the task runs synchronously, blocking the caller until it returns.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            com.qualedex.component.utils.thread.ThreadPool.getInstance().runTask(task);
        } else {
            task.run();
        }
    }

    public void removeTask(Runnable runnable) {
    }

}
