// Stand-in for KJFrame 1.x (org.kymjs.aframe): small working replacement (form parameters for KJHttp); not the vendor's code.
package org.kymjs.aframe.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class KJStringParams {

	private final Map<String, String> params = new LinkedHashMap<String, String>();

	public KJStringParams() {
	}

	public void put(String k, String v) {
		if (k != null && v != null) {
			params.put(k, v);
		}
	}

	/** The parameters as an application/x-www-form-urlencoded body, UTF-8. */
	String toFormBody() {
		StringBuilder sb = new StringBuilder();
		try {
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		return sb.toString();
	}
}
