/*
 * Adapts the Apache HTTP SSLSocketFactory so its sockets come from a TLS context whose only trust
 * manager is a TrustAllTrustManager, which defers to the platform default. The layered overload
 * also adds a hostname check through the inherited verifier.
 */
package cn.evtevel.footballbrother.util;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * ssl-使用系统默认的证书验证
 */
class TrustingSslSocketFactory extends SSLSocketFactory {
    /**
     * Field initializers run after super(truststore) returns and before the rest of the
     * constructor body, so the context already exists when init is called below.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

	public TrustingSslSocketFactory(KeyStore truststore)
			throws KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, UnrecoverableKeyException {
		super(truststore);
		
		TrustManager tm = new TrustAllTrustManager(this);
        // Null key managers mean no client certificate is offered, and null randomness lets the
        // context choose its default source.
        sslContext.init(null, new TrustManager[] { tm }, null);
	}

	@Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }
    @Override
    public Socket createSocket(
            final Socket socket, final String host, final int port,
            final boolean autoClose) throws IOException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(
                socket, host, port, autoClose);
        // Runs after the layered socket is created; a host mismatch throws here, so the socket is
        // not returned.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }
}
