/*
 * Holds process-wide patch settings as mutable statics: the selected host and protocol, a debug
 * flag, and the patch type that HotFixUtils attaches to status events.
 */
package com.taobao.hotfix.util;

public class HotfixConfig {

	/*
	 * 三个接口，随时选择
	 */
	private static final String[] hosts = { "patch-service.example",
			"203.0.113.76", "patch-staging.example" }; 

	public static boolean debugEnabled = false;// 是否开启日志输出

	public static int patchType;
	public static String host = hosts[0];
	public static String protocol = "https://";

	// 环境切换接口
	public static void setMode(int type) {
		// Only indices 0 to 2 of hosts are valid; any other value is logged and leaves host and
		// protocol unchanged. Index 0 uses https and the others use http.
		if (type < 0 || type > 2) {
			LogTool.error("HotfixConfig",
					"setMode error","type", type);
			return;
		}
		host = hosts[type];
		if (type == 0) {
			protocol = "https://";
		} else {
			protocol = "http://";
		}
	}

	/**
	 * 设置输出日志，线上默认关闭
	 */
	public static void setDebugEnabled(boolean enable) {
		debugEnabled = enable;
	}

	/**
	 * 设置补丁下发类型
	 * 
	 * @param newPatchType
	 *            补丁类型
	 * @return 是否设置成功
	 */
	public static boolean setPatchType(int newPatchType) {
		if (newPatchType < 0 || newPatchType > 2) {
			LogTool.error("HotfixConfig", "setPatchType error", "type", newPatchType);
			return false;
		}
		patchType = newPatchType;
		return true;
	}
}
