package cn.com.dravirex.net.monitor;

/**
 * Monitor监听的结果
 */
public enum ReachabilityStatus {
	/** 网络不可用 */
	NotReachable,
	/** 2G网络 */
	TwoG,
	/** 3G网络 */
	ThreeG,
	/** Wifi网络 */
	Wifi
}
