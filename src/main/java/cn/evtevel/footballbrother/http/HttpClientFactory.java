/*
 * Builds a fresh Apache HttpClient on each call, with fixed connect and read timeouts, optional
 * https registration and a retry handler. Callers get a new client each time and share no pool.
 */
package cn.evtevel.footballbrother.http;


import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/** Makes the clients HttpHelper runs its requests on, retrying through HttpRetryHandler. */
public class HttpClientFactory {
	/**
	 * 30 * 1000 = 30 000 ms, used for both the connect timeout and the socket read timeout.
	 */
	private static final int TIMEOUT = 30 * 1000;

	public static HttpClient getHttpClient(boolean https) {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, TIMEOUT);
		DefaultHttpClient client = new DefaultHttpClient(params);
		// With https the default SSL socket factory is registered on port 443. If registering
		// throws, the stack trace is printed and the client is still returned.
		if (https) {
			try {
				client.getConnectionManager().getSchemeRegistry()
						.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Passes 3 to HttpRetryHandler; how retries are counted is up to that class.
		client.setHttpRequestRetryHandler(new HttpRetryHandler(3));
		return client;
	}
}
