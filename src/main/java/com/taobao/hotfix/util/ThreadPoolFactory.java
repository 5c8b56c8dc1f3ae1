package com.taobao.hotfix.util;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Static factory class for providing and managing {@code
 * ThreadPoolExecutor}'s.  The threads are named and have a priority of
 * {@link Thread#NORM_PRIORITY}.
 *
 */
public class ThreadPoolFactory {

    /**
     * Both executors are created lazily under the class lock; volatile lets the unlocked null
     * check see a fully constructed executor.
     */
    private static volatile ScheduledThreadPoolExecutor loadExecutor = null;
    private static volatile ScheduledThreadPoolExecutor reportExecutor = null;

    static final AtomicInteger threadCounter = new AtomicInteger();

    /**
     * Execute a runnable on the single-threaded load executor.
     * Failures to submit are logged.
     *
     * @param command The command to execute
     */
    public static void executeLoad(Runnable command) {
        // Submission failures, such as rejection, are logged and never reach the caller. An
        // exception thrown inside the command is captured by the executor's future and is not
        // logged here.
        try {
            getLoadExecutor().execute(command);
        }
        catch (Throwable t) {
            LogTool.error("ThreadPoolExecutorFactory",
                    "ThreadPoolExecutorFactory executeSingle exception", t);
        }
    }

    private static ScheduledThreadPoolExecutor getLoadExecutor() {
        if (loadExecutor == null) {
            synchronized (ThreadPoolFactory.class) {
                if (loadExecutor == null) {
                    // One core thread, so load tasks run one at a time in submission order.
                    loadExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory(
                            "HotFix-Load"));
                    // With core-thread timeout the single thread exits after 10 seconds idle and
                    // is recreated on the next submission.
                    loadExecutor.setKeepAliveTime(10L, TimeUnit.SECONDS);
                    loadExecutor.allowCoreThreadTimeOut(true);
                }
            }
        }
        return loadExecutor;
    }

    /**
     * Execute a runnable on the single-threaded report executor.
     * Failures to submit are logged.
     *
     * @param command The command to execute
     */
    public static void executeReport(Runnable command) {
        try {
            getReportExecutor().execute(command);
        }
        catch (Throwable t) {
            LogTool.error("ThreadPoolExecutorFactory",
                    "ThreadPoolExecutorFactory executeSingle exception", t);
        }
    }
    
    private static ScheduledThreadPoolExecutor getReportExecutor() {
        if (reportExecutor == null) {
            synchronized (ThreadPoolFactory.class) {
                if (reportExecutor == null) {
                    // This is a separate single thread, so reports never queue behind load tasks.
                    reportExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory(
                            "HotFix-Report"));
                    reportExecutor.setKeepAliveTime(10L, TimeUnit.SECONDS);
                    reportExecutor.allowCoreThreadTimeOut(true);
                }
            }
        }
        return reportExecutor;
    }

}
