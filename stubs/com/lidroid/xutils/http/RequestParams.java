// Stand-in for xUtils 2.x (com.lidroid.xutils): a small HTTP helper doing real POSTs with httpclient 4.5; not the vendor's code.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

	/** Name/value pairs in the order added; a value is a String or a File. */
	private final List<Object[]> params = new ArrayList<Object[]>();

	public RequestParams() {
	}

	public void addBodyParameter(String name, String value) {
		params.add(new Object[] { name, value });
	}

	public void addBodyParameter(String name, File file) {
		params.add(new Object[] { name, file });
	}

	/** Multipart (UTF-8) when a File parameter is present, else form-encoded UTF-8; null values are left out of multipart. */
	public HttpEntity getEntity() {
		boolean hasFile = false;
		for (Object[] p : params) {
			if (p[1] instanceof File) {
				hasFile = true;
			}
		}
		if (hasFile) {
			MultipartEntityBuilder builder = MultipartEntityBuilder.create().setCharset(StandardCharsets.UTF_8);
			ContentType text = ContentType.create("text/plain", StandardCharsets.UTF_8);
			for (Object[] p : params) {
				if (p[1] instanceof File) {
					builder.addBinaryBody((String) p[0], (File) p[1]);
				} else if (p[1] != null) {
					builder.addTextBody((String) p[0], (String) p[1], text);
				}
			}
			return builder.build();
		}
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		for (Object[] p : params) {
			pairs.add(new BasicNameValuePair((String) p[0], (String) p[1]));
		}
		return new UrlEncodedFormEntity(pairs, StandardCharsets.UTF_8);
	}
}
