package com.taobao.hotfix.connector;

import java.net.Proxy;

class ProxyAuth {

	final Proxy proxy;

	private final String authorization;

	ProxyAuth(Proxy proxy, String authorization) {
		this.proxy = proxy;
		this.authorization = authorization;
	}

	String getAuthorization() {
		return authorization;
	}
}
