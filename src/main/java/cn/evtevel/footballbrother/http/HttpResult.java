/*
 * Holds one executed response together with its client and request so the connection can be freed
 * later. getContent opens the entity stream once, and only for a status below 300. getBody reads
 * that stream fully into a UTF-8 string, keeps the string and releases the response. A caller that
 * uses getContent directly must call release itself.
 */
package cn.evtevel.footballbrother.http;

import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.StringUtils2;
import cn.evtevel.footballbrother.utils.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpRequestBase;

public class HttpResult {
	private HttpResponse response;
	private HttpClient client;
	private HttpRequestBase request;
	private String body;// 字符串内容只缓存一份，避免多次调用getBody

	private InputStream content;// 内容输出流只获取一次，使用者必须在使用完流里的内容后调用release

	public HttpResult(HttpResponse response, HttpClient client, HttpRequestBase request) {
		this.response = response;
		this.client = client;
		this.request = request;

	}

	public int getStatusCode2() {
		return response.getStatusLine().getStatusCode();
	}

	public String getBody() {
		if (!StringUtils2.isEmpty(body)) {
			return body;
		}

		InputStream is = getContent();
		if (is != null) {
			ByteArrayOutputStream bao = null;
			try {
				bao = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];

				int len;
				while ((len = is.read(buf)) != -1) {
					bao.write(buf, 0, len);
				}
				
				body = new String(bao.toByteArray(), "utf-8");
			} catch (Exception e) {
				LogUtils.e(e);
			} finally {
				IoUtils.closeQuietly(bao);
				// Released in finally so the connection is freed even when reading fails.
				this.release();
			}
		}

		return body;
	}

	public InputStream getContent() {
		// A status of 300 or more, such as 404, gives null here, so getBody then returns null as
		// well.
		if (content == null && getStatusCode2() < 300) {
			HttpEntity entity = response.getEntity();
			try {
				content = entity.getContent();
			} catch (Exception e) {
				LogUtils.e(e);
			}
		}
		return content;
	}

	public void release() {
		if (request != null) {
			request.abort();
		}
		IoUtils.closeQuietly(content);
		if (client != null) {
			client.getConnectionManager().closeExpiredConnections();
		}
	}
}
