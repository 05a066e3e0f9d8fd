package cn.evtevel.footballbrother.base;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.utils.ViewUtils;

/**
 * Base of the protocols: POSTs getParams() to getKey() and parses the reply with parseJson().
 * A reply is kept in the cache folder and reused while it is younger than the cache time given.
 */
public abstract class CachedDataLoader<T> {
	/** The parameters a subclass that takes them from outside sends; null sends none. */
	protected List<BasicNameValuePair> params;

	public abstract String getKey();

	public abstract List<BasicNameValuePair> getParams();

	public abstract T parseJson(String json);

	/**
	 * @param cacheTime seconds a kept reply stays valid; Constant.CACHE_TIME_NO always asks the server.
	 * @return the parsed reply, or null when the request or the parsing failed (callers test for null).
	 */
	public T getData(int cacheTime) {
		try {
			return load(cacheTime);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private T load(int cacheTime) throws Exception {
		File cache = new File(ViewUtils.getContext().getCacheDir(),
				"protocol_" + Integer.toHexString((getKey() + getParams()).hashCode()));
		if (cacheTime > 0 && cache.exists()
				&& System.currentTimeMillis() - cache.lastModified() < cacheTime * 1000L) {
			byte[] data = new byte[(int) cache.length()];
			FileInputStream in = new FileInputStream(cache);
			try {
				in.read(data);
			} finally {
				in.close();
			}
			return parseJson(new String(data, "UTF-8"));
		}
		HttpResult result = HttpHelper.post(getKey(), getParams());
		if (result == null) {
			return null;
		}
		String json = result.getBody();
		if (json != null && cacheTime > 0) {
			FileOutputStream out = new FileOutputStream(cache);
			try {
				out.write(json.getBytes("UTF-8"));
			} finally {
				out.close();
			}
		}
		return parseJson(json);
	}
}
