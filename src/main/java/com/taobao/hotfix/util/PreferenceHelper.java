/*
 * Wraps the app's default SharedPreferences behind static clear, remove, put and get calls. The
 * preferences are resolved on first use from the application held by HotFixManager. Until that is
 * set, writes are silently dropped and get returns null. Writes go through apply, which updates
 * memory at once and saves to disk in the background.
 */
package com.taobao.hotfix.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.taobao.hotfix.HotFixManager;

/**
 * A simple helper class for SharedPreferences
 * 
 */
public class PreferenceHelper {
	
    private static SharedPreferences prefs;
	
	/**
	 * 删除所有内容
	 */
	public static void clear() {
		if (ensurePrefs()) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.clear();
			editor.apply();
		}
	}
	/**
	 * 删除键值对
	 * @param key Name for the shared preference.
	 */
	public static void remove(String key) {
		if (ensurePrefs()) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.remove(key);
			editor.apply();
		}
		
	}
	
	
	/**
	 * 存入键值对
	 * @param key Name for the shared preference.
	 * @param value being saved.
	 */
	public static void put(String key, Object value) {
		if (ensurePrefs()) {
			SharedPreferences.Editor editor = prefs.edit();
			if (value instanceof String) {
				editor.putString(key, (String) value);
			} else if (value instanceof Integer) {
				editor.putInt(key, (Integer) value);
			} else if (value instanceof Boolean) {
				editor.putBoolean(key, (Boolean) value);
			} else if (value instanceof Float) {
				editor.putFloat(key, (Float) value);
			} else if (value instanceof Long) {
				editor.putLong(key, (Long) value);
			} else {
				// Other types are stored as their toString text: a Double 2.5 is saved as the
				// String "2.5" and must be read back with a String default.
				editor.putString(key, value.toString());
			}
			editor.apply();
		}
	}
	/**
	 * 读取键值对
	 * @param key Name for the shared preference.
	 * @param defaultValue returned by default
	 */
	public static Object get(String key, Object defaultValue) {
		if (ensurePrefs()) {
			// The stored type is chosen by the runtime type of defaultValue, which must match the
			// type put used. A null or unsupported default falls through to null.
			if (defaultValue instanceof String) {
				return prefs.getString(key, (String) defaultValue);
			} else if (defaultValue instanceof Integer) {
				return prefs.getInt(key, (Integer) defaultValue);
			} else if (defaultValue instanceof Boolean) {
				return prefs.getBoolean(key, (Boolean) defaultValue);
			} else if (defaultValue instanceof Float) {
				return prefs.getFloat(key, (Float) defaultValue);
			} else if (defaultValue instanceof Long) {
				return prefs.getLong(key, (Long) defaultValue);
			}
		}
		return null;
	}

	private static boolean ensurePrefs() {
		if (prefs == null) {
			if (HotFixManager.getInstance().mApp == null) {
				return false;
			}
			// Cached once found, so later changes to mApp are not picked up.
			prefs = PreferenceManager.getDefaultSharedPreferences(HotFixManager.getInstance().mApp);
		}
		return true;
	}
}
