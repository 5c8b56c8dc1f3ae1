package com.taobao.hotfix.connector;

public interface NetworkStatusListener {

	void onNetworkStatusChanged(NetworkType type);
}
