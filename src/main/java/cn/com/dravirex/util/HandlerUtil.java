/*
 * Static helpers: a type-checked cast that returns null on a null or mismatched object, and
 * posting Runnables to the main thread immediately or after a delay.
 */
package cn.com.dravirex.util;

import android.os.Handler;
import android.os.Looper;

import cn.com.dravirex.BuildConfig;

public class HandlerUtil {
    private static final boolean DEBUG = BuildConfig.DEBUG;

    public static <T> T cast(Object object, Class<T> type) {
        T t = null;
        if (object != null && type.isInstance(object)) {
            t = type.cast(object);
        }
        return t;
    }

    /**
     * 在主线程上运行Runnable.
     */
    public static void runOnMainThread(Runnable runnable) {
        // A fresh Handler on the main Looper per call lets this be called from any thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * 在主线程上延时运行Runnable.
     */
    public static void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        // Zero or negative delays fall back to an immediate post.
        if (delayMillis > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
        } else {
            runOnMainThread(runnable);
        }
    }
}
