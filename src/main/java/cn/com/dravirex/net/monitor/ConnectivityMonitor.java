/*
 * Monitor contract for checking connectivity now and registering listeners for later reachability
 * changes.
 */
package cn.com.dravirex.net.monitor;

import cn.com.dravirex.monitor.Monitor;

/**
 * 网络连接监听接口
 */
public interface ConnectivityMonitor extends Monitor {

	boolean isConnected();

	void addStatusListener(StatusListener listener);

}
