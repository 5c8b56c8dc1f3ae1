/*
 * A lazily created singleton that routes five of its overridden methods to LogTool, so their
 * output obeys LogTool's enable switch and level and returns 0 when filtered.
 */
package com.taobao.hotfix.util;

public class HotfixLogger extends com.alipay.euler.andfix.a.b_2 {

	/**
	 * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
	 */
	private static volatile HotfixLogger instance;

	private HotfixLogger() {
	}

	public static HotfixLogger getInstance() {
		if (instance == null) {
			synchronized (HotfixLogger.class) {
				if (instance == null) {
					instance = new HotfixLogger();
				}
			}
		}
		return instance;
	}

	@Override
	public int a(String tag, String msg) {
		return LogTool.verbose(tag, msg);
	}

	@Override
	public int b(String tag, String msg) {
		return LogTool.debug(tag, msg);
	}

	@Override
	public int c(String tag, String msg) {
		return LogTool.info(tag, msg);
	}

	@Override
	public int d(String tag, String msg) {
		return LogTool.warn(tag, msg);
	}

	@Override
	public int e(String tag, String msg) {
		return LogTool.error(tag, msg);
	}

	/**
	 * These two overloads defer to the superclass and do not go through LogTool.
	 */
	@Override
	public int e(String tag, String msg, Throwable e) {
		return super.e(tag, msg, e);
	}

	@Override
	public int j(String tag, String msg) {
		return super.j(tag, msg);
	}
}
