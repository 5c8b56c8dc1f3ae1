/*
 * Tracks the device's current network kind, mobile subtype name and APN in static volatile fields,
 * and tells registered listeners when the kind or APN changes. init stores the context, registers
 * a connectivity broadcast receiver once, and takes a first reading. checkNetworkStatus re-reads
 * the active network through ConnectivityManager and compares the result with the previous values.
 * Change notices are queued on a lazily created single-thread executor, so they run off the
 * caller's thread in submission order. Other getters mix cached state with live queries: isWifi
 * and hasNetwork ask the system each time, while the proxy checks use the cached type and APN.
 */
package com.taobao.hotfix.connector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.taobao.hotfix.util.LogTool;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetworkStatusHelper {
    /**
     * Replaced by init on every call, even after the first; getActiveNetworkInfo and the Wi-Fi
     * getters read it, and while it is null they return null or false.
     */
    static Context context = null;
    /**
     * Static, so the receiver is registered at most once per process.
     */
    private static volatile boolean initialized = false;
    static ConnectivityManager connectivityManager = null;
    /**
     * Starts as NONE, while a check that finds no connection sets NO, so the first check made
     * offline still counts as a change and notifies.
     */
    static volatile NetworkType networkType = NetworkType.NONE;
    private static volatile String subtypeName = "unknown";
    private static volatile String apn = "unknown";
    /**
     * Copy-on-write set, so it can be iterated and modified from different threads without extra
     * locking.
     */
    static CopyOnWriteArraySet<NetworkStatusListener> listeners = new CopyOnWriteArraySet<NetworkStatusListener>();

    private static ExecutorService executor;
    private static BroadcastReceiver receiver = new NetworkChangeReceiver();

    /**
     * 检测网络情况
     */
    public static void checkNetworkStatus(Context context) {
        // Snapshot the previous type and APN so the end of this method can tell whether anything
        // changed.
        NetworkType lastStatus = networkType;
        String last_apn = apn;
        if (context != null) {
            try {
                NetworkInfo info = null;
                // Locks on the passed context, the same lock registerReceiver takes; any error
                // from the system call leaves info null, which is treated as no network.
                synchronized (context) {
                    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    try {
                        if (manager != null) {
                            info = manager.getActiveNetworkInfo();
                        }
                    } catch (Throwable e) {
                    }
                }
                if (info == null || !info.isConnected()) {
                    networkType = NetworkType.NO;
                    subtypeName = "unknown";
                    LogTool.debug("NetworkStatusHelper", "NO NETWORK");
                }
                // Only mobile and Wi-Fi types update the fields; any other connected type keeps
                // the previous networkType and subtypeName.
                if (info != null && info.isConnected()) {
                    LogTool.info("NetworkStatusHelper", "checkNetworkStatus", "info.isConnected", info.isConnected(),
                                 "info.isAvailable", info.isAvailable());
                    if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        networkType = toNetworkType(info.getSubtype());
                        subtypeName = info.getSubtypeName();
                        if (!TextUtils.isEmpty(subtypeName)) {
                            subtypeName = subtypeName.replace(" ", "");
                        }
                        // The APN is updated only on mobile; moving to Wi-Fi or going offline
                        // keeps the last mobile APN, so getApn still reports it then.
                        apn = parseApn(info.getExtraInfo());
                    } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        networkType = NetworkType.WIFI;
                        subtypeName = "wifi";
                    }
                }
                // Example: moving from WIFI to a mobile network with subtype 13 gives G4, which
                // differs, so listeners are notified; a repeat check on the same network with the
                // same APN, compared ignoring case, notifies no one.
                if (networkType != lastStatus || ((apn != null && !apn.equalsIgnoreCase(last_apn)))) {
                    LogTool.info("NetworkStatusHelper", "Network Status Change from", "lastStatus", lastStatus,
                                 "newStatus", networkType);
                    notifyListeners();
                }
            } catch (Exception e) {
                LogTool.error("NetworkStatusHelper", "checkNetworkStatus", e);
            }
        }
    }

    /**
     * 注册netwrkStateReceiver
     */
    synchronized public static void init(Context context) {
        // The context is replaced on every call, but registration and the first check happen only
        // on the first call with a non-null context.
        NetworkStatusHelper.context = context;
        if (!initialized && context != null) {
            initialized = true;
            registerReceiver(context);
            checkNetworkStatus(context);
        }
    }

    /**
     * A failed registration is only logged; initialized is already true, so init will not try
     * again.
     */
    private static void registerReceiver(Context context) {
        if (context != null) {
            synchronized (context) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                try {
                    context.registerReceiver(receiver, intentFilter);
                } catch (Exception e) {
                    LogTool.error("NetworkStatusHelper", "registerReceiver failed", e);
                }
            }
        }
    }

    /**
     * Maps the mobile subtype code from NetworkInfo.getSubtype to a generation, e.g. 2 gives G2,
     * 15 gives G3 and 13 gives G4; codes not listed, such as 0, give NONE.
     */
    private static NetworkType toNetworkType(int networkType2) {
        NetworkType tempStatus = NetworkType.NONE;
        switch (networkType2) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                tempStatus = NetworkType.G2;
                break;
            case 13:
                tempStatus = NetworkType.G4;
                break;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                tempStatus = NetworkType.G3;
                break;
            default:
                break;
        }
        return tempStatus;
    }

    /**
     * Matches substrings of the lower-cased extra info, and the first hit in the order listed
     * wins; e.g. "CMWAP:x" gives "cmwap", and null or empty input gives "unknown".
     */
    private static String parseApn(String extraInfo) {
        String apn2 = "unknown";
        if (!TextUtils.isEmpty(extraInfo)) {
            extraInfo = extraInfo.toLowerCase();
            if (extraInfo.contains("cmwap")) {
                apn2 = "cmwap";// 中国移动wap代理
            } else if (extraInfo.contains("uniwap")) {
                apn2 = "uniwap";// 中国联通wap代理
            } else if (extraInfo.contains("3gwap")) {
                apn2 = "3gwap";// 中国联通3G wap接入(UMTS网络)
            } else if (extraInfo.contains("ctwap")) {
                apn2 = "ctwap";// 中国电信wap代理
            } else if (extraInfo.contains("cmnet")) {
                apn2 = "cmnet";// 中国移动普通接入
            } else if (extraInfo.contains("uninet")) {
                apn2 = "uninet";// 中国联通普通接入
            } else if (extraInfo.contains("3gnet")) {
                apn2 = "3gnet";// 中国联通3G(UMTS网络)普通接入
            } else if (extraInfo.contains("ctnet")) {
                apn2 = "ctnet";// 中国电信普通接入
            }
        }
        return apn2;
    }

    public static NetworkType getNetworkType() {
        return networkType;
    }

    public static String getApn() {
        return apn;
    }

    /**
     * A mobile APN counts as proxied when its name contains "wap", e.g. "ctwap"; for Wi-Fi,
     * getWifiProxy must find a proxy host. Both tests use the cached networkType.
     */
    public static boolean isUsingProxy() {
        return (networkType == NetworkType.WIFI && getWifiProxy() != null) || (networkType.isMobile() && apn.contains("wap"));
    }

    /**
     * Returns "proxy", "wap" or "" under the same two tests as isUsingProxy, checked in that
     * order.
     */
    public static String getProxyMode() {
        String proxyMode = "";
        if (networkType == NetworkType.WIFI && getWifiProxy() != null) {
            proxyMode = "proxy";
        } else if (networkType.isMobile() && apn.contains("wap")) {
            proxyMode = "wap";
        }
        return proxyMode;
    }

    /**
     * The context argument only guards the call; the query itself goes through the static context
     * in getActiveNetworkInfo.
     */
    private static boolean isNetworkConnected(Context context) {
        try {
            if (context != null) {
                NetworkInfo networkInfo = getActiveNetworkInfo();
                if (networkInfo != null) {
                    return networkInfo.isConnected();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns a value only when the cached type is WIFI. Before Honeycomb it reads the system
     * default proxy; later versions read the http.proxyHost and http.proxyPort system properties.
     * A host whose port is missing or not numeric throws NumberFormatException, which is caught,
     * so null is returned.
     */
    @SuppressWarnings("deprecation")
    public static Pair<String, Integer> getWifiProxy() {
        Pair<String, Integer> pair = null;
        if (networkType == NetworkType.WIFI) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                String proxyHost = Proxy.getDefaultHost();
                int proxyPort = Proxy.getDefaultPort();
                if (proxyHost != null) {
                    pair = Pair.create(proxyHost, proxyPort);
                }
            } else {
                try {
                    String proxyHost = System.getProperty("http.proxyHost");
                    if (!TextUtils.isEmpty(proxyHost)) {
                        int proxyPort = Integer.parseInt(System.getProperty("http.proxyPort"));
                        pair = Pair.create(proxyHost, proxyPort);
                    }
                } catch (NumberFormatException igonored) {
                }
            }
        }
        return pair;
    }

    /**
     * Checks the live connection rather than the cached type; any failure returns null.
     */
    public static String getWifiBssid() {
        if (isWifi()) {
            try {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    WifiInfo info = wifiManager.getConnectionInfo();
                    if (info != null) {
                        return info.getBSSID();
                    }
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Same lookup as getWifiBssid; the SSID is returned exactly as WifiInfo gives it.
     */
    public static String getWifiSsid() {
        if (isWifi()) {
            try {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    WifiInfo info = wifiManager.getConnectionInfo();
                    if (info != null) {
                        return info.getSSID();
                    }
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static boolean hasNetwork() {
        return isNetworkConnected(context);
    }

    public static boolean isWifi() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Builds a one-line summary for logs. Proxy host and port appear only when a Wi-Fi proxy is
     * set, since getWifiProxy returns null on mobile even in wap mode. Any exception yields an
     * empty string.
     */
    public static String getNetworkDetail() {
        String desc = "";
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(" Network detail: ");
            builder.append(" status=" + getNetworkType()).append(" apn=" + getApn());
            if (isWifi()) {
                builder.append(" BSSID=" + getWifiBssid());
                builder.append(" SSID=" + getWifiSsid());
            }
            if (isUsingProxy()) {
                builder.append(" proxy=" + getProxyMode());
                Pair<String, Integer> proxy = getWifiProxy();
                if (proxy != null) {
                    builder.append(" proxyHost=" + proxy.first);
                    builder.append(" proxyPort=" + proxy.second);
                }
            }
            desc = builder.toString();
        } catch (Exception e) {
        }

        return desc;
    }

    /**
     * 通知网络状态变化了
     */
    private static void notifyListeners() {
        // Nothing is submitted while no listener is registered; the executor is created on first
        // need and reused afterwards.
        if (listeners != null && listeners.size() > 0) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            executor.submit(new NetworkNotifyTask());
        }
    }

    private static NetworkInfo getActiveNetworkInfo() {
        NetworkInfo info = null;
        try {
            // The manager is cached after the first lookup; if context is still null, the lookup
            // throws, the error is logged, and null is returned.
            if (connectivityManager == null) {
                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            }
            info = connectivityManager.getActiveNetworkInfo();
        } catch (Throwable e) {

            LogTool.error("NetworkStatusHelper", "getNetworkInfo", e);
        }
        return info;
    }
}
