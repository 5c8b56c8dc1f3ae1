package com.zenbevio.secure.util;

public class TextUtil {

	public static boolean isNotEmpty(String str) {
		return str != null && str.length() > 0;
	}
}
