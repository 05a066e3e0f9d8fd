// Stand-in for xUtils 2.x (com.lidroid.xutils): a small HTTP helper doing real POSTs with httpclient 4.5; not the vendor's code.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Uses DefaultHttpClient: under Robolectric the android-all copies of org.apache.http.conn.ssl
 * shadow httpclient's, and HttpClientBuilder then fails (NoSuchFieldError INSTANCE).
 */
public class HttpUtils {

	/**
	 * Unlike xUtils, where send returns an HttpHandler that can cancel the request and uses the
	 * method given, send here ignores the method, always makes a POST with a new client on a
	 * shared pool of daemon threads, and returns null.
	 */
	private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>(), r -> {
				Thread t = new Thread(r, "xutils-http");
				t.setDaemon(true);
				return t;
			});

	private final int timeout;

	public HttpUtils() {
		this(15000);
	}

	public HttpUtils(int connTimeout) {
		timeout = connTimeout;
	}

	/** Only GET responses are cached by the real library; every request here is a POST, so nothing is cached. */
	public HttpUtils configCurrentHttpCacheExpiry(long ms) {
		return this;
	}

	public HttpUtils configRequestThreadPoolSize(int n) {
		synchronized (executor) {
			if (n > executor.getMaximumPoolSize()) {
				executor.setMaximumPoolSize(n);
				executor.setCorePoolSize(n);
			} else {
				executor.setCorePoolSize(n);
				executor.setMaximumPoolSize(n);
			}
		}
		return this;
	}

	public <T> Object send(HttpRequest.HttpMethod method, String url, RequestParams params,
			RequestCallBack<T> callBack) {
		executor.execute(() -> execute(url, params, callBack));
		return null;
	}

	@SuppressWarnings("unchecked")
	private <T> void execute(String url, RequestParams params, RequestCallBack<T> callBack) {
		Handler mainHandler = new Handler(Looper.getMainLooper());
		HttpException error;
		String message;
		DefaultHttpClient client = new DefaultHttpClient();
		HttpConnectionParams.setConnectionTimeout(client.getParams(), timeout);
		HttpConnectionParams.setSoTimeout(client.getParams(), timeout);
		try {
			HttpPost post = new HttpPost(url);
			post.setEntity((params == null ? new RequestParams() : params).getEntity());
			HttpResponse response = client.execute(post);
			int code = response.getStatusLine().getStatusCode();
			HttpEntity entity = response.getEntity();
			String body = entity == null ? null : EntityUtils.toString(entity, StandardCharsets.UTF_8);
			if (code < 300) {
				ResponseInfo<T> info = new ResponseInfo<T>((T) body);
				mainHandler.post(() -> {
					if (callBack != null) {
						callBack.onSuccess(info);
					}
				});
				return;
			}
			message = response.getStatusLine().getReasonPhrase();
			error = new HttpException(code, message);
		} catch (Exception e) {
			message = e.getMessage();
			error = new HttpException(e);
		} finally {
			client.getConnectionManager().shutdown();
		}
		HttpException failure = error;
		String failureMessage = message;
		mainHandler.post(() -> {
			if (callBack != null) {
				callBack.onFailure(failure, failureMessage);
			}
		});
	}
}
