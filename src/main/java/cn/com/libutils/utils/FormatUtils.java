package cn.com.libutils.utils;

import java.util.Locale;

/**
 * 格式化
 */
public class FormatUtils {

	public static String formatSize(int bytes) {
		if (bytes < 1024) {
			return bytes + "B";
		} else if (bytes < 1024 * 1024) {
			return String.format(Locale.US, "%.1fKB", bytes / 1024f);
		}
		return String.format(Locale.US, "%.1fMB", bytes / (1024f * 1024f));
	}
}
