/*
 * Warns through Android's log, under the "PullToRefresh" tag, that a deprecated attribute was used
 * and names the attribute to use instead.
 */
package com.handmark.pulltorefresh.library.loadinglayout;

import android.util.Log;

public class DeprecationLogger {

	public static void logDeprecatedAttr(String deprecated, String supported) {
		String message = String.format("You're using the deprecated %s attr, please switch over to %s", deprecated,
				supported);
		Log.w("PullToRefresh", message);
	}

}
