// Plain stand-in for the anti-fraud device fingerprint SDK (named nowhere in the code): the token is an id made once per install.
package com.valdafen.xloan.libtongdun;

import android.content.Context;
import android.text.TextUtils;

import cn.com.libutils.utils.PrefsUtil;

import java.util.UUID;

/**
 * 同盾设备指纹
 */
public class TongdunHelper {

	private static final String KEY = "tongdunToken";

	public static void init(Context context) {
		if (TextUtils.isEmpty(PrefsUtil.getString(KEY))) {
			PrefsUtil.put(KEY, UUID.randomUUID().toString());
		}
	}

	public static String getToken(Context context) {
		init(context);
		return PrefsUtil.getString(KEY);
	}

	public static String getSessionId(Context context) {
		return getToken(context);
	}
}
