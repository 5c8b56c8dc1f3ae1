package cn.com.dravirex.net;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * 自定义TrustManager
 */
class TrustAllManager implements X509TrustManager {

	final TrustAllSocketFactory factory;
    TrustAllManager(TrustAllSocketFactory trustallsocketfactory) {
        factory = trustallsocketfactory;
    }

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) {
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) {
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return null;
	}
}
