package com.taobao.hotfix.connector;

import android.text.TextUtils;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * WAP 接入时系统设置的代理
 */
class ProxyProvider {

	static ProxyAuth getProxyAuth() {
		String host = System.getProperty("http.proxyHost");
		if (TextUtils.isEmpty(host)) {
			return null;
		}
		int port = Integer.parseInt(System.getProperty("http.proxyPort", "80"));
		return new ProxyAuth(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port)), null);
	}
}
