package cn.com.libutils.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {

	public static boolean isMatch(String value, String regex) {
		return value != null && Pattern.matches(regex, value);
	}
}
