/*
 * A reusable loader that takes its key and its response parser from the caller, so a new request
 * needs no subclass.
 */
package cn.evtevel.footballbrother.protocol;

import cn.evtevel.footballbrother.base.CachedDataLoader;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GenericProtocol<T> extends CachedDataLoader<T> {

	private String url;
	private ResponseParser<T> parser;

	public GenericProtocol(String url, ResponseParser<T> parser) {
		super();
		this.url = url;
		this.parser = parser;
	}

	@Override
	public String getKey() {
		return url;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		// Returns the params list inherited from CachedDataLoader, not one built here.
		return params;
	}

	@Override
	public T parseJson(String json) {
		return parser.parse(json);
	}

}
