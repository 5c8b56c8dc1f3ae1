/*
 * Tracks device reachability as a ReachabilityStatus and tells registered StatusListeners when it
 * changes. The first object built with a Context becomes the shared instance and registers a
 * receiver for connectivity and Wi-Fi broadcasts. Each broadcast recomputes the status with
 * getNetworkStatus and notifies listeners only when it differs. Later objects only raise
 * instanceCount, and getInstance returns the first, so listeners added through the factory land on
 * the object whose receiver fires.
 */
package cn.com.dravirex.net.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;

import cn.com.dravirex.monitor.Monitor;
import cn.com.dravirex.util.NetworkUtil;

public class ConnectivityMonitorImpl implements ConnectivityMonitor {
	/** 保持唯一性 */
	private static ConnectivityMonitorImpl instance = null;

	/** 当前对象被创建的数目 */
	private static volatile int instanceCount = 0;

	/** wifi监听服务 */
	private WifiManager wifiManager = null;

	/** 手机网络监听服务 */
	private TelephonyManager telephonyManager = null;

	/** 程序的上下文 */
	private Context context = null;

	private NetworkChangeReceiver receiver = null;

	/** 工厂模式中的监听者管理对象 */
	private final ArrayList<StatusListener> listeners = new ArrayList<>();

	/**
	 * The last status seen; it starts as NotReachable and the constructor then computes it.
	 */
	private ReachabilityStatus status = ReachabilityStatus.NotReachable;

	/**
	 * <p>
	 * Title: MonitorNotCreatedException
	 * </p>
	 * <p>
	 * Description:对象没有被创建就调用时抛出的异常
	 * </p>
	 */
	public class MonitorNotCreatedException extends Exception {

		private static final long serialVersionUID = -8220866851670529177L;

		public MonitorNotCreatedException() {
			super(
					"moniter has not created, you should creat Monitor use MonitorFactory.createInterface(Context) first!");
		}
	}

	/**
	 * Throws unless a Context-built object already exists. It borrows that object's
	 * TelephonyManager but gets no context, wifiManager or receiver, so broadcasts never update
	 * its own status.
	 */
	public ConnectivityMonitorImpl() throws MonitorNotCreatedException {
		synchronized (this) {
			if (instance == null)
				throw new MonitorNotCreatedException();
			telephonyManager = instance.telephonyManager;
			instanceCount++;
			status = getNetworkStatus();
		}
	}

	ConnectivityMonitorImpl(Context context) {
		this.context = context;
		wifiManager = (WifiManager) this.context
				.getSystemService(Context.WIFI_SERVICE);
		telephonyManager = (TelephonyManager) this.context
				.getSystemService(Context.TELEPHONY_SERVICE);

		synchronized (this) {
			// Only the first object claims instance, and later ones keep their own state without
			// replacing it.
			if (instance == null)
				instance = this;
		}

		if (instanceCount == 0)
			this.registerReceiver();
		instanceCount++;
		status = getNetworkStatus();
	}

	private void notifyListeners(ReachabilityStatus reachabilityStatus) {
		synchronized (listeners) {
			// The size is read once, so a listener added during notification is not called until
			// the next change.
			int len = listeners.size();
			for (int i = 0; i < len; i++) {
				listeners.get(i).onStatusChanged(reachabilityStatus);
			}
		}
	}

	private void registerReceiver() {
		// Covers general connectivity changes plus Wi-Fi network-state and Wi-Fi on/off
		// broadcasts, registered on the context passed to the constructor.
		IntentFilter filter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		receiver = new NetworkChangeReceiver();
		context.registerReceiver(receiver, filter);
	}

	private class NetworkChangeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			ReachabilityStatus status = getNetworkStatus();
			// Comparing with the stored status means repeated broadcasts for one state notify
			// once: Wifi then Wifi is silent, while Wifi then ThreeG notifies.
			if (ConnectivityMonitorImpl.this.status != status) {
				ConnectivityMonitorImpl.this.status = status;
				notifyListeners(status);
			}
		}
	}

	@Override
	public boolean isConnected() {
		// Asks NetworkUtil directly rather than reading status, so the answer can differ from
		// status between broadcasts.
		return NetworkUtil.isNetworkAvailable();
	}

	@Override
	public void addStatusListener(StatusListener listener) {
		synchronized (listeners) {
			// Duplicates are not checked, so a listener added twice is called twice per change.
			listeners.add(listener);
		}
	}

	public Monitor getInstance() {
		return instance;
	}

	public ReachabilityStatus getNetworkStatus() {
		ReachabilityStatus status = ReachabilityStatus.NotReachable;
		// Order matters: not connected gives NotReachable, then Wi-Fi wins over any mobile type,
		// and only then is telephonyManager consulted, so it must be non-null.
		if (isConnected()) {
			if (NetworkUtil.isWifi()) {
				status = ReachabilityStatus.Wifi;
			} else {
				switch (telephonyManager.getNetworkType()) {
				case TelephonyManager.NETWORK_TYPE_1xRTT: // ~ 50-100 kbps
					status = ReachabilityStatus.TwoG;
					break;
				case TelephonyManager.NETWORK_TYPE_CDMA: // ~ 14-64 kbps
					status = ReachabilityStatus.TwoG;
					break;
				case TelephonyManager.NETWORK_TYPE_EDGE: // ~ 50-100 kbps
					status = ReachabilityStatus.TwoG;
					break;
				case TelephonyManager.NETWORK_TYPE_EHRPD: // ~ 1-2 Mbps
					status = ReachabilityStatus.ThreeG;
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_0: // ~ 400-1000 kbps
					status = ReachabilityStatus.ThreeG;
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_A: // ~ 600-1400 kbps
					status = ReachabilityStatus.ThreeG;
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_B: // ~ 5 Mbps
					status = ReachabilityStatus.ThreeG;
					break;
				case TelephonyManager.NETWORK_TYPE_GPRS: // ~ 100 kbps
					status = ReachabilityStatus.TwoG;
					break;
				case TelephonyManager.NETWORK_TYPE_HSDPA:
					status = ReachabilityStatus.ThreeG;
					break;
				case TelephonyManager.NETWORK_TYPE_HSUPA:
					status = ReachabilityStatus.ThreeG;
					break;
				case TelephonyManager.NETWORK_TYPE_HSPA:
					status = ReachabilityStatus.ThreeG;
					break;
				case TelephonyManager.NETWORK_TYPE_HSPAP: // ~ 10-20 Mbps
					status = ReachabilityStatus.ThreeG;
					break;
				case TelephonyManager.NETWORK_TYPE_IDEN: // ~25 kbps
					status = ReachabilityStatus.TwoG;
					break;
				// LTE counts as ThreeG because the enum has no higher mobile level.
				case TelephonyManager.NETWORK_TYPE_LTE: // ~ 10+ Mbps
					status = ReachabilityStatus.ThreeG;
					break;
				case TelephonyManager.NETWORK_TYPE_UMTS: // ~ 400-7000 kbps
					status = ReachabilityStatus.ThreeG;
					break;
				// UNKNOWN falls through to default, so it and any type not listed here all yield
				// TwoG.
				case TelephonyManager.NETWORK_TYPE_UNKNOWN:
					status = ReachabilityStatus.TwoG;
				default:
					status = ReachabilityStatus.TwoG;
					break;
				}
			}
		}
		return status;
	}

}
