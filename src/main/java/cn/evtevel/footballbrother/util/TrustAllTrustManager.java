/*
 * Forwards every client and server certificate check, and the accepted-issuer list, to the
 * platform's default X509 trust manager, which is picked once at construction. It is built by
 * TrustingSslSocketFactory, which passes itself in.
 */
package cn.evtevel.footballbrother.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * ssl-使用系统默认的证书验证
 */
class TrustAllTrustManager implements X509TrustManager {
	
	final TrustingSslSocketFactory sslFactory;

	private final X509TrustManager defaultTrustManager;

	TrustAllTrustManager(TrustingSslSocketFactory sslFactory) {
		this.sslFactory = sslFactory;
		this.defaultTrustManager = platformTrustManager();
	}

	/**
	 * Initializing the factory with a null KeyStore makes it use the platform's default trust
	 * store. The first X509TrustManager found is returned; if none exists or setup fails, an
	 * IllegalStateException is thrown, so construction fails instead of leaving the delegate null.
	 */
	private static X509TrustManager platformTrustManager() {
		try {
			TrustManagerFactory tmf = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init((KeyStore) null);
			for (TrustManager tm : tmf.getTrustManagers()) {
				if (tm instanceof X509TrustManager) {
					return (X509TrustManager) tm;
				}
			}
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
		throw new IllegalStateException("No X509TrustManager available");
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		defaultTrustManager.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		// A rejected chain surfaces as the delegate's CertificateException.
		defaultTrustManager.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return defaultTrustManager.getAcceptedIssuers();
	}

}
