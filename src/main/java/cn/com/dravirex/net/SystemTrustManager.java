/*
 * An X509TrustManager that checks server chains by delegating to the platform's default trust
 * manager, which is built afresh from the system key store on every check.
 * SystemTrustSocketFactory installs it in its TLS context.
 */
package cn.com.dravirex.net;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 自定义TrustManager
 */
class SystemTrustManager implements X509TrustManager {

	/**
	 * Holds the owning socket factory, though no method here reads it.
	 */
	final SystemTrustSocketFactory factory;
    SystemTrustManager(SystemTrustSocketFactory socketFactory) {
        factory = socketFactory;
    }

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) {
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		try {
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory fall back to the system default trust store.
			tmf.init((KeyStore) null);
			for (TrustManager tm : tmf.getTrustManagers()) {
				if (tm instanceof X509TrustManager) {
					((X509TrustManager) tm).checkServerTrusted(chain, authType);
					// The first X509TrustManager found decides, and its CertificateException
					// propagates to the caller.
					return;
				}
			}
		} catch (NoSuchAlgorithmException | KeyStoreException e) {
			// Setup failures are wrapped, so callers only ever see CertificateException.
			throw new CertificateException(e);
		}
		throw new CertificateException("No X509TrustManager available");
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return null;
	}
}
