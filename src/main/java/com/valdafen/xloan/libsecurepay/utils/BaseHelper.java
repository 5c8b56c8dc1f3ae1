package com.valdafen.xloan.libsecurepay.utils;

import org.json.JSONObject;

public class BaseHelper
{
	/**
	 * 支付返回的字符串转成JSON, 解析失败时返回空对象
	 */
	public static JSONObject string2JSON(String str)
	{
		try
		{
			return new JSONObject(str);
		}
		catch (Exception e)
		{
			return new JSONObject();
		}
	}
}
