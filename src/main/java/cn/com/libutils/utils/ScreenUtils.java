package cn.com.libutils.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕信息
 */
public class ScreenUtils {

	public static DisplayMetrics getDisplayMetrics(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}
}
