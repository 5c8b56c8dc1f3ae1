// Plain stand-in for the SMS-reading data SDK (it reads the phone's SMS inbox, which can't run here): nothing is read or sent.
package com.valdafen.xloan.sms;

import android.content.Context;

/**
 * 短信数据采集
 */
public class SmsManager {

	public static void init(Context context) {
	}

	public static void sendSms(String name, String idCard) {
	}

	public static void removeCallback() {
	}

	public static void unregisterCallback() {
	}

	public static void clearPending() {
	}

	public static void queryRecord(long time) {
	}
}
