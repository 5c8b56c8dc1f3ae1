package com.taobao.hotfix.util;

import android.text.TextUtils;
import android.util.Log;

public final class LogTool {

	/**
	 * Logging is on by default at level D, so V messages are dropped until setLevel lowers it.
	 */
	private static volatile boolean enabled = true;

	private static volatile LogLevel level = LogLevel.D;
	private static HotfixLogger logger = HotfixLogger.getInstance();

	/**
	 * A null key or value is left blank: formatPair(null, 5) gives ":5".
	 */
	private static String formatPair(Object key, Object value) {
		StringBuilder message = new StringBuilder();
		if (key != null)
			message.append(key);
		message.append(":");
		if (value != null)
			message.append(value);
		return message.toString();
	}

	/**
	 * A null or empty tag passes through unchanged; others get a prefix, so "Foo" becomes
	 * "BCHotfix.Foo".
	 */
	private static String formatTag(String tag) {
		if (!TextUtils.isEmpty(tag)) {
			tag = "BCHotfix." + tag;
		}
		return tag;
	}

	/**
	 * Pairs are read two at a time as key:value, and a trailing odd element is appended alone.
	 * Every part is preceded by a space: ("load", "id", 7, "x") gives " load id:7 x".
	 */
	private static String formatMessage(String message, Object... pairs) {
		if (message == null && pairs == null)
			return "";
		StringBuilder messageBuilder = new StringBuilder();
		if (message != null) {
			messageBuilder.append(" ").append(message);
		}
		if (pairs != null) {
			int i = 0;
			while (i + 1 < pairs.length) {
				messageBuilder.append(" ");
				messageBuilder.append(formatPair(pairs[i], pairs[i + 1]));
				i += 2;
			}
			if (i == pairs.length - 1) {
				messageBuilder.append(" ");
				messageBuilder.append(pairs[i]);
			}
		}
		return messageBuilder.toString();
	}

	/**
	 * Null is ignored. The confirmation goes through info, so it is dropped when the new level is
	 * above I.
	 */
	public static void setLevel(LogLevel level) {
		if (level != null) {
			LogTool.level = level;
			if (enabled) {
				LogTool.info("LogTool", "setLogLevel", "valule", level);
			}
		}
	}

	/**
	 * The confirmation is logged only when logging is switched on.
	 */
	public static void setEnableLog(boolean enabled) {
		LogTool.enabled = enabled;
		if (LogTool.enabled) {
			LogTool.info("LogTool", "setEnableLog", "valule", enabled);
		}
	}

	public static boolean isLevelEnabled(LogLevel level) {
		// A level passes when its ordinal is at least the configured one, so filtering follows
		// LogLevel's declaration order. A null level never passes.
		return level != null && level.ordinal() >= LogTool.level.ordinal();
	}

	/**
	 * Send an {@link LogLevel#I} log message.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param message
	 *            The message you would like logged.
	 * @param pairs
	 *            log key value pairs
	 */
	public static int info(String tag, String message, Object... pairs) {
		// Returns 0 when filtered; otherwise it returns what android.util.Log returns.
		if (!enabled || !isLevelEnabled(LogLevel.I)) {
			return 0;
		}
		return Log.i(formatTag(tag), formatMessage(message, pairs));
	}

	/**
	 * Send a {@link LogLevel#W} log message and log the exception.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param message
	 *            The message you would like logged.
	 * @param tr
	 *            The exception to log.
	 * @param pairs
	 *            log key value pairs
	 */
	public static int warn(String tag, String message, Throwable tr,
			Object... pairs) {
		if (!enabled || !isLevelEnabled(LogLevel.W)) {
			return 0;
		}
		return Log.w(formatTag(tag), formatMessage(message, pairs), tr);
	}

	/**
	 * Send a {@link LogLevel#W} log message.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param message
	 *            The message you would like logged.
	 * @param pairs
	 *            log key value pairs
	 */
	public static int warn(String tag, String message, Object... pairs) {
		// The literal null binds to the Throwable overload because Throwable is more specific than
		// Object, so this call does not recurse.
		return LogTool.warn(tag, message, null, pairs);
	}

	/**
	 * Send an {@link LogLevel#E} log message and log the exception.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param message
	 *            The message you would like logged.
	 * @param tr
	 *            Exception where this log event occurred.
	 * @param pairs
	 *            log key value pairs
	 */
	public static int error(String tag, String message, Throwable tr,
			Object... pairs) {
		if (!enabled || !isLevelEnabled(LogLevel.E)) {
			return 0;
		}
		return Log.e(formatTag(tag), formatMessage(message, pairs), tr);
	}

	/**
	 * Send an {@link LogLevel#E} log message.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param message
	 *            The message you would like logged.
	 * @param pairs
	 *            log key value pairs
	 */
	public static int error(String tag, String message, Object... pairs) {
		// The same overload rule as warn applies: null selects the Throwable variant.
		return LogTool.error(tag, message, null, pairs);
	}

	/**
	 * Send an {@link LogLevel#D} log message.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param message
	 *            The message you would like logged.
	 * @param pairs
	 *            log key value pairs
	 */
	public static int debug(String tag, String message, Object... pairs) {
		if (!enabled || !isLevelEnabled(LogLevel.D)) {
			return 0;
		}
		return Log.d(formatTag(tag), formatMessage(message, pairs));
	}

	/**
	 * Send an {@link LogLevel#V} log message.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param message
	 *            The message you would like logged.
	 * @param pairs
	 *            log key value pairs
	 */
	public static int verbose(String tag, String message, Object... pairs) {
		if (!enabled || !isLevelEnabled(LogLevel.V)) {
			return 0;
		}
		return Log.v(formatTag(tag), formatMessage(message, pairs));
	}

	public static HotfixLogger getLogger() {
		return logger;
	}
}
