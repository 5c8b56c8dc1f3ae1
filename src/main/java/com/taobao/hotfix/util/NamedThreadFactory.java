package com.taobao.hotfix.util;

import java.util.concurrent.ThreadFactory;

/**
 * It is an implementation of the ThreadFactory interface and is
 * used for creating named threads to an ExecutorService.
 */
class NamedThreadFactory implements ThreadFactory {
    
    private String namePrefix;
    /**
     * Constructon a new named thread factory
     *
     * @param prefix The Name Prefix
     */
    public NamedThreadFactory(String prefix) {
        namePrefix = prefix;
    }

    /**
     * Creates a new Thread
     *
     */
    public Thread newThread(Runnable r) {
        // The counter is shared by every factory, so numbers are unique across both pools rather
        // than per prefix, for example HotFix-Load0 and then HotFix-Report1.
        int count = ThreadPoolFactory.threadCounter.getAndIncrement();
        Thread newThread = new Thread(r, namePrefix+count);
        // Set explicitly so new threads do not inherit the creating thread's priority.
        newThread.setPriority(Thread.NORM_PRIORITY);
        return newThread;
    }
}
