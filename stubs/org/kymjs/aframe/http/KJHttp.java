// Stand-in for KJFrame 1.x (org.kymjs.aframe): small working replacement (real form POST over HttpURLConnection on a background thread, callback on the main looper); not the vendor's code.
package org.kymjs.aframe.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class KJHttp {

	/** One request after another for each KJHttp, so a screen's replies come in the order it asked. */
	private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>(), r -> {
				Thread t = new Thread(r, "kjhttp");
				t.setDaemon(true);
				return t;
			});

	{
		executor.allowCoreThreadTimeOut(true);
	}

	private int timeout = 5000;

	public KJHttp() {
	}

	public void setTimeout(int ms) {
		timeout = ms;
	}

	public void post(String url, HttpCallBack callBack) {
		post(url, new KJStringParams(), callBack);
	}

	public void post(String url, KJStringParams params, HttpCallBack callBack) {
		final String body = params == null ? "" : params.toFormBody();
		final int ms = timeout;
		executor.execute(() -> {
			Handler mainHandler = new Handler(Looper.getMainLooper());
			HttpURLConnection conn = null;
			try {
				conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(ms);
				conn.setReadTimeout(ms);
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
				conn.setFixedLengthStreamingMode(bytes.length);
				try (OutputStream out = conn.getOutputStream()) {
					out.write(bytes);
				}
				int code = conn.getResponseCode();
				if (code >= 300) {
					String msg = conn.getResponseMessage();
					mainHandler.post(() -> callBack.onFailure(new Exception(code + " " + msg), code, msg));
					return;
				}
				String result;
				try (InputStream in = conn.getInputStream()) {
					ByteArrayOutputStream buf = new ByteArrayOutputStream();
					byte[] chunk = new byte[4096];
					int n;
					while ((n = in.read(chunk)) != -1) {
						buf.write(chunk, 0, n);
					}
					result = new String(buf.toByteArray(), StandardCharsets.UTF_8);
				}
				mainHandler.post(() -> callBack.onSuccess(result));
			} catch (Exception e) {
				mainHandler.post(() -> callBack.onFailure(e, -1, e.getMessage()));
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
		});
	}
}
