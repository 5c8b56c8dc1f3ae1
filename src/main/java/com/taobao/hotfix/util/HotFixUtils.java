/*
 * Gathers host-side helpers for patch loading: a fixed device description string, fan-out of patch
 * status events, and a check for whether the running process is the app's main process. Status
 * events go first to the caller's callback and then to the manager's own load-status stub, tagged
 * with the patch type from HotfixConfig. The main-process check stores both process names in
 * static fields and overwrites them on each call.
 */
package com.taobao.hotfix.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.taobao.hotfix.HotFixManager;
import com.taobao.hotfix.aidl.IPatchStatusCallback;

/**
 * Utils for HotFix Host internal use only
 * 
 */
public class HotFixUtils {

	private static String currentProcess = null; // 当前进程名

	private static String mainProcess = null; // 主进程名

	public static String getDeviceInfo() {
		StringBuilder sb = new StringBuilder(32);
		// Produces, for example,
		// osversion=<release>,manufacturer=<m>,brand=<b>,model=<m>,os=android; 32 is only the
		// builder's starting capacity.
		sb.append("osversion").append("=").append(android.os.Build.VERSION.RELEASE)
				.append(",").append("manufacturer").append("=")
				.append(android.os.Build.MANUFACTURER).append(",").append("brand")
				.append("=").append(android.os.Build.BRAND).append(",").append("model")
				.append("=").append(android.os.Build.MODEL).append(",").append("os")
				.append("=").append("android");
		return sb.toString();
	}
	
	/**
	 * notify patch info to client
	 * 
	 * @param callback
	 *            patch callback
	 * @param state
	 *            state code
	 * @param message
	 *            state infomation
	 */
	public static void notifyPatchStatus(IPatchStatusCallback callback, int state,
			String message) {
		// Patch id 0 is passed when the caller has none.
		notifyPatchStatus(callback, state, message, 0);
	}

	/**
	 * notify patch info to client
	 * 
	 * @param queryPatchCallback
	 *            patch callback
	 * @param state
	 *            state code
	 * @param message
	 *            state infomation
	 * @param patchId
	 *            patch id
	 */
	public static void notifyPatchStatus(IPatchStatusCallback queryPatchCallback,
			int state, String message, int patchId) {
        // A null callback skips both notifications, including the one to the manager stub.
        if (queryPatchCallback != null) {
	        // 通知调用的服务
	        int hotfixType = HotfixConfig.patchType;
	        try {
	            queryPatchCallback.onload(hotfixType, state, message, patchId);
	        } catch (Exception e) {
	            LogTool.error("hotfix.HotFixUtils", "queryPatchCallback exception", e);
	        }
	        // The stub is skipped when it is the caller's own callback, so it is not notified
	        // twice; its failures are swallowed rather than logged.
	        if (queryPatchCallback != HotFixManager.getInstance().mPatchLoadStatusStub) {
	            // 通知HotfixManager内部的callback
	            try {
	                HotFixManager.getInstance().mPatchLoadStatusStub.onload(hotfixType, state, message, patchId);
	            } catch (Exception e) {
	                //ignore
	            }
	        }
        }
    }
	
	/**
	 * 判断是否是主进程
	 */
	public static boolean isMainProcess(Context context) {
		// Defaults to true, so a process whose name cannot be found counts as main. This local
		// shadows the static field, hence the qualified names below.
		boolean mainProcess = true;
		try {
	        HotFixUtils.currentProcess = getCurrentProcessName(context);
	        // If this lookup throws, the static keeps its value from an earlier call, or null on
	        // the first call, and the comparison below yields false.
	        HotFixUtils.mainProcess = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.processName;
	    } catch (Exception e) {
	    }
		LogTool.debug("hotfix.HotFixUtils", "check is main process or not. ", "curProcess", HotFixUtils.currentProcess, "mainProcess", HotFixUtils.mainProcess);
		if (!TextUtils.isEmpty(HotFixUtils.currentProcess)) {
		    mainProcess = HotFixUtils.currentProcess.equals(HotFixUtils.mainProcess);
		}
		return mainProcess;
	}
	
	/**
	 * 获取应用的当前进程名
	 */
	private static String getCurrentProcessName(Context context) {
		int pid = android.os.Process.myPid();
		String currentProcessName = null;
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		if (am != null) {
			// Matches this process's pid against the running app processes; the result is null if
			// there is no ActivityManager or no entry matches.
			for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
				if (processInfo.pid == pid) {
					currentProcessName = processInfo.processName;
					break;
				}
			}
		}
		return currentProcessName;
	}
}
