// Plain stand-in for the app's analytics SDK (named nowhere in the code): events and page views go nowhere.
package com.valdafen.xloan.libumeng;

import android.content.Context;

/**
 * 统计分析
 */
public class UmengAnalytics {

	public static void init(Context context) {
	}

	public static void onEvent(Context context, String eventId) {
	}

	public static void onPageStart(String pageName) {
	}

	public static void onPageEnd(String pageName) {
	}
}
