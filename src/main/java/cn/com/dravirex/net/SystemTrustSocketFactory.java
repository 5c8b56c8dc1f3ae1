/*
 * An Apache SSLSocketFactory whose sockets come from a TLS SSLContext with SystemTrustManager as
 * its sole trust manager. The truststore goes only to the superclass constructor, and both
 * createSocket overrides use sslContext instead.
 */
package cn.com.dravirex.net;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * 自定义Https 使用系统信任的证书校验
 */
public class SystemTrustSocketFactory extends SSLSocketFactory {

	/**
	 * Field initializers run after super() and before the constructor body, so sslContext exists
	 * when init is called.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public SystemTrustSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
		super(truststore);

		X509TrustManager tm = new SystemTrustManager(this);

		// Null key managers and a null SecureRandom select the defaults, so no client certificate
		// is offered.
		sslContext.init(null, new TrustManager[] { tm }, null);
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
	}
}
