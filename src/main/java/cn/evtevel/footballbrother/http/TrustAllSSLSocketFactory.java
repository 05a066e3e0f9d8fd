/*
 * Apache SSLSocketFactory whose sockets come from its own TLS context, initialised with a
 * TrustAllManager. Certificate checks on these sockets therefore go through that manager rather
 * than through the truststore given to super.
 */
package cn.evtevel.footballbrother.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

class TrustAllSSLSocketFactory extends SSLSocketFactory {

	/**
	 * Created just after super returns and before the constructor body runs; getInstance can throw
	 * NoSuchAlgorithmException, which the constructor declares.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public TrustAllSSLSocketFactory(KeyStore truststore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
		super(truststore);
		TrustManager tm = new TrustAllManager(this);
		// No key managers are given, so no client certificate is offered; a null SecureRandom
		// leaves the default random source.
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
