package com.taobao.hotfix.connector;

class NetworkNotifyTask implements Runnable {

	@Override
	public void run() {
		for (NetworkStatusListener listener : NetworkStatusHelper.listeners) {
			listener.onNetworkStatusChanged(NetworkStatusHelper.networkType);
		}
	}
}
