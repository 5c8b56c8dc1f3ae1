/*
 * Answers network questions from the active NetworkInfo of a ConnectivityManager fetched once at
 * class load; with no active network every check returns false.
 */
package cn.com.dravirex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import cn.com.dravirex.app.AppBase;

/**
 * 网络状态检查
 *
 * <p />
 * <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE" /><br />
 */

public class NetworkUtil {
    /**
     * Read during class initialization, so AppBase must have its context ready before this class
     * is first used.
     */
    private static Context appContext = AppBase.getContext();

    private static ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

    private static TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);

    /**
     * 是否是WIFI网络
     */
    public static boolean isWifi() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * 是否是WAP网络
     */
    public static boolean isWap() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.getExtraInfo() != null) {
            // Case-sensitive suffix test on the extra info: for example, an extra info of cmwap
            // passes while CMWAP does not.
            if (networkInfo.getExtraInfo().endsWith("wap")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否联网
     */
    public static boolean isNetworkAvailable() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Tests isAvailable only; no connected-state check is made.
        if (networkInfo != null && networkInfo.isAvailable()) {
            return true;
        }

        return false;
    }

}
