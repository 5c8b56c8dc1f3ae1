package com.taobao.hotfix.connector;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 只接受指定主机的证书
 */
class StrictHostnameVerifier implements HostnameVerifier {

	private final String host;

	StrictHostnameVerifier(String host) {
		this.host = host;
	}

	@Override
	public boolean verify(String hostname, SSLSession session) {
		return host.equalsIgnoreCase(hostname) && HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
	}
}
