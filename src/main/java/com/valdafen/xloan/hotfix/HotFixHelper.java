package com.valdafen.xloan.hotfix;

import android.app.Activity;
import android.content.Context;

import com.taobao.hotfix.HotFixManager;

/**
 * 热修复
 */
public class HotFixHelper {

	public static void initHotFix(Context context, String appVersion, String appId) {
		HotFixManager.getInstance().initialize(context, appVersion, appId, null);
	}

	public static void checkHotPatch(Activity activity) {
		HotFixManager.getInstance().queryNewHotPatch();
	}
}
