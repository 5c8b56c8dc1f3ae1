/*
 * Receives the new ReachabilityStatus each time the monitor detects a change.
 */
package cn.com.dravirex.net.monitor;

/**
 * 事件监听接口
 */
public interface StatusListener {

	void onStatusChanged(ReachabilityStatus reachabilityStatus);
}
