/*
 * Builds the string keys used to send and read update broadcasts and intent extras, and checks
 * whether this app owns a running task. Every action name is the package name, then
 * "_broadcast_action_", then a suffix. Every extra key is the package name, then "_intent_extra_",
 * then a suffix. The package-name prefix keeps these keys separate from those of other apps. The
 * foreground check reads the platform's running-task list and compares package names against
 * AppConstants.PACKAGE_NAME.
 */
package cn.com.dravirex.update;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import cn.com.dravirex.AppConstants;
import cn.com.dravirex.BuildConfig;

import java.util.List;

/**
 * 更新类的参数、数据类
 */
public class UpdateConstants {

	private static final String logTag = UpdateConstants.class.getSimpleName();
	private static final boolean debug = BuildConfig.DEBUG;

	//大前缀用包名
	public static final String prefix = AppConstants.PACKAGE_NAME + "_";
	
	
	/**
	 * Action names: for example, actionShow is the package name followed by
	 * "_broadcast_action_show".
	 */
	public static final String broadcastActionPrefix = prefix + "broadcast_action_";
	public static final String actionIsDownloading = broadcastActionPrefix + "isDownloading";
	public static final String actionShow = broadcastActionPrefix + "show";
	public static final String actionHide = broadcastActionPrefix + "hide";
	public static final String actionStop = broadcastActionPrefix + "stop";
	public static final String actionValue = broadcastActionPrefix + "value";
	public static final String actionMax  = broadcastActionPrefix + "max";
	public static final String actionFinish = broadcastActionPrefix + "finish";
	public static final String actionToast = broadcastActionPrefix + "toast";
	public static final String actionInstall = broadcastActionPrefix + "install";


	/**
	 * Extra keys follow the same pattern, for example the package name followed by
	 * "_intent_extra_percent".
	 */
	public static final String extraPrefix = prefix + "intent_extra_";
	public static final String extraIsDownloading = extraPrefix + "isDownloading";
	public static final String extraPackageName = extraPrefix + "packageName";
	public static final String extraUpdateResource = extraPrefix + "updateResource";
	public static final String extraUpdateJsonBean = extraPrefix + "updateJsonBean";
	public static final String extraValue = extraPrefix + "value";
	public static final String extraMax = extraPrefix + "max";
	public static final String extraPercent = extraPrefix + "percent";
	public static final String extraCompletedSize = extraPrefix + "completedSize";
	public static final String extraContinue = extraPrefix + "continue";
	public static final String extraNotifacationIntent = extraPrefix + "notifacation_intent";

	private static boolean initialized = false;


	/**
	 * Asks ActivityManager for at most 300 running tasks and returns true at the first task whose
	 * top or base activity has this app's package name. It returns false when no task matches,
	 * including when the list is empty.
	 */
	public static boolean isAppInForeground(Context context) {

		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(300);
		for (ActivityManager.RunningTaskInfo rt : runningTasks) {
			if ((rt.topActivity.getPackageName().equals(AppConstants.PACKAGE_NAME) || rt.baseActivity.getPackageName().equals(AppConstants.PACKAGE_NAME))
			    	) {
				// Logs the matched package only in debug builds.
				if(debug) Log.v(logTag, rt.topActivity.getPackageName()+","+AppConstants.PACKAGE_NAME);
				return true;
			}
		}
		return false;
	}
	
}
