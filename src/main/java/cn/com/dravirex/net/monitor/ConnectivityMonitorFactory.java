/*
 * Each call builds a new ConnectivityMonitorImpl from the application context but returns the
 * first one ever built. A null context gives null.
 */
package cn.com.dravirex.net.monitor;

import android.content.Context;

import cn.com.dravirex.monitor.BaseMonitorFactory;
import cn.com.dravirex.monitor.Monitor;

/**
 * 用户网络状态探知工厂，接口之一
 */
public class ConnectivityMonitorFactory extends BaseMonitorFactory {

	/**
	 * 产生唯一的对象
	 */
	public static Monitor createMonitor(Context context) {
		if (context != null) {
			return new ConnectivityMonitorImpl(context.getApplicationContext())
					.getInstance();
		}
		return null;
	}
}
