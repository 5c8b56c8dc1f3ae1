// Stands in for AndFix's logger base (com.alipay.euler.andfix.a.b as bundled in the HotFix SDK): writes to android.util.Log.
package com.alipay.euler.andfix.a;

import android.util.Log;

public class b_2 {

	public int a(String tag, String msg) {
		return Log.v(tag, msg);
	}

	public int b(String tag, String msg) {
		return Log.d(tag, msg);
	}

	public int c(String tag, String msg) {
		return Log.i(tag, msg);
	}

	public int d(String tag, String msg) {
		return Log.w(tag, msg);
	}

	public int e(String tag, String msg) {
		return Log.e(tag, msg);
	}

	public int e(String tag, String msg, Throwable tr) {
		return Log.e(tag, msg, tr);
	}

	public int j(String tag, String msg) {
		return Log.i(tag, msg);
	}
}
