/*
 * Starts a single background check by posting a TopActivityChecker to the main thread 100 ms
 * later, once per start call.
 */
package cn.com.dravirex.monitor;

import android.content.Context;

import cn.com.dravirex.util.HandlerUtil;

/**
 * @描述 检测是否进入后台
 * @使用 <code>BackgroundChecker.start(this);</code>
 */
public class BackgroundChecker {

    static final String TAG = BackgroundChecker.class.getSimpleName();

    public static void start(Context context) {
        HandlerUtil.runOnMainThreadDelayed(new TopActivityChecker(context), 100L);
    }

}
