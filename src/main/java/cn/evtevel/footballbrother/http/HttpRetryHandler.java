package cn.evtevel.footballbrother.http;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

/**
 * Decides whether a request is retried after an exception, waiting 1 second
 * between retries.
 */
public class HttpRetryHandler implements HttpRequestRetryHandler {
	/**
	 * Both sets match the exact class only, so subclasses such as SocketTimeoutException are not
	 * matched. HttpHelper passes an IOException on as it is and wraps any other exception in a plain
	 * IOException, which matches neither set.
	 */
	private static HashSet<Class<?>> RETRIABLE_EXCEPTIONS = new HashSet<Class<?>>();
	private static HashSet<Class<?>> NON_RETRIABLE_EXCEPTIONS = new HashSet<Class<?>>();
	private static final int RETRY_DELAY_MS = 1000;
	private final int maxRetries;

	static {
		RETRIABLE_EXCEPTIONS.add(NoHttpResponseException.class);
		RETRIABLE_EXCEPTIONS.add(UnknownHostException.class);
		RETRIABLE_EXCEPTIONS.add(SocketException.class);

		NON_RETRIABLE_EXCEPTIONS.add(InterruptedIOException.class);
		NON_RETRIABLE_EXCEPTIONS.add(SSLHandshakeException.class);
	}

	/**
	 * Constructor for HttpRetryHandler.
	 * 
	 * @param maxRetries
	 * 
	 */
	public HttpRetryHandler(int maxRetries) {
		this.maxRetries = maxRetries;
	}

	@Override
	public boolean retryRequest(IOException e, int executionCount, HttpContext context) {
		boolean retry = true;

		Boolean b = (Boolean) context.getAttribute(ExecutionContext.HTTP_REQ_SENT);
		boolean sent = (b != null && b.booleanValue());

		// executionCount is the number of attempts so far. For example, with maxRetries 3 the
		// fourth failure stops.
		if (executionCount > maxRetries) {
			retry = false;
		} else if (NON_RETRIABLE_EXCEPTIONS.contains(e.getClass())) {
			retry = false;
		} else if (RETRIABLE_EXCEPTIONS.contains(e.getClass())) {
			retry = true;
		} else if (!sent) {
			retry = true;
		} else {
			retry = false;
		}

		// 如果是可以重试，判断遇到异常错误的时候，是否还需要继续重试
		if (retry) {
			// Without a request in the context there is nothing to resend.
			HttpUriRequest currentReq = (HttpUriRequest) context.getAttribute(ExecutionContext.HTTP_REQUEST);
			retry = (currentReq != null);
		}

		// This blocks the calling thread for one second on every retry.
		if (retry) {
			// wait a bit before retrying
			SystemClock.sleep(RETRY_DELAY_MS);
		} else {
			e.printStackTrace();
		}

		return retry;
	}
}
