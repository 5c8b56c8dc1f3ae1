package cn.com.libutils.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * SharedPreferences 存储: 默认文件及按名称区分的文件
 */
public class PrefsUtil {

	private static final String DEFAULT_FILE = "xloan_prefs";

	private static Context context;

	public static void init(Context context) {
		PrefsUtil.context = context.getApplicationContext();
	}

	private static SharedPreferences prefs(String file) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	public static String getString(String key) {
		return prefs(DEFAULT_FILE).getString(key, "");
	}

	public static void put(String key, Object value) {
		prefs(DEFAULT_FILE).edit().putString(key, String.valueOf(value)).apply();
	}

	public static void remove(String key) {
		prefs(DEFAULT_FILE).edit().remove(key).apply();
	}

	public static void putString(String file, String key, String value) {
		prefs(file).edit().putString(key, value).apply();
	}

	public static Map<String, ?> getAll(String file) {
		return prefs(file).getAll();
	}

	public static void clear(String file) {
		prefs(file).edit().clear().apply();
	}
}
