/*
 * Runnable that reads the package of the top activity in the most recent task and shows a toast
 * when it differs from the app's own package.
 */
package cn.com.dravirex.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import cn.com.dravirex.BaseConstants;
import cn.com.dravirex.util.ProgressToast;

/**
 * 栈顶Activity不属于本应用时提示已进入后台
 */
final class TopActivityChecker implements Runnable {

    final Context context;

    TopActivityChecker(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            // Any failure here, such as an empty task list at get(0) or a null service, is caught
            // below and only logged.
            String name = activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
            if (!BaseConstants.PACKAGE_NAME.equals(name)) {
                ProgressToast.showText("示例应用进入后台运行");
            }
        } catch (Exception e) {
            Log.e(BackgroundChecker.TAG, "" + e);
        }
    }

}
