/*
 * Serializes a request Body to a JSON string through JsonUtils and logs the result when logging is
 * enabled.
 */
package com.valdafen.xloan.net.request;

import android.util.Log;

import cn.com.prinoto.AppConfig;
import cn.com.prinoto.model.bean.base.Body;
import cn.com.prinoto.utils.JsonUtils;

import com.valdafen.xloan.ApplicationMy;

/**
 * 功能：工具类
 */
public class UtilTools {

	/**
	 * Read once at class load, in the same way as the logging flag in ApiRequestBuilder.
	 */
	private static final boolean debugEnabled = AppConfig.isLogEnabled;

	public static String clientInfoKey = "clientInfo";
	public static String regIdKey = "mRegId";

	/**
	 * 解析成JSON 字符串
	 * @param body Body
	 * @param clientKey String
	 * @param clientValue String
	 * @return String
	 */
	public static String toJson(Body body, String clientKey,
			String clientValue) {

		ApplicationMy.getInstance()
				.getApplicationContext();
		String strJson = JsonUtils.toJson(body);
		if (debugEnabled) {
			Log.e("UtilTools", strJson);
		}
		return strJson;
	}
}
