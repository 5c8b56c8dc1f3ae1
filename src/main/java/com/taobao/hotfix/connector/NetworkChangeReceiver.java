package com.taobao.hotfix.connector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NetworkChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		NetworkStatusHelper.checkNetworkStatus(context);
	}
}
