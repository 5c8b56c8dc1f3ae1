package cn.com.libutils.utils;

/**
 * 耗时统计
 */
public class PerfTimer {

	private static long startTime;
	private static long costTime;

	public static void start() {
		startTime = System.currentTimeMillis();
	}

	public static void stop() {
		costTime = System.currentTimeMillis() - startTime;
	}

	public static long getCostTime() {
		return costTime;
	}
}
