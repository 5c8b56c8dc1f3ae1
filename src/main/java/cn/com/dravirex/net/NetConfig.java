package cn.com.dravirex.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络参数
 */
public class NetConfig {

	/**
	 * 超时时间,WIFI下较短
	 */
	public static int getTimeout(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI ? 20000 : 30000;
	}
}
