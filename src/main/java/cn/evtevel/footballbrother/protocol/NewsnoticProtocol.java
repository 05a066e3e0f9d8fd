/*
 * Fetches data for a page and newsType and parses it into a NewsnoticBean, either through the
 * parseJson hook or directly via readCache. readCache calls requestNewsnotic, which posts
 * getParams to getKey with HttpHelper. It then keeps the body in response and parses it, so each
 * call goes to the network and overwrites the previous body.
 */
package cn.evtevel.footballbrother.protocol;

import android.util.Log;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.NewsnoticBean;
import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.utils.Url;

import com.baidu.navisdk.util.common.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class NewsnoticProtocol extends CachedDataLoader {
	private static final String TAG = "NewsnoticProtocol";
	/**
	 * Field initialisers run before the constructor body, so these empty defaults are replaced by
	 * whatever the constructor receives, null included.
	 */
	private String page = "";
	private String newsType = "";

	public NewsnoticProtocol(String page, String newsType) {
		this.page = page;
		this.newsType = newsType;

		Log.i(TAG, page);
	}

	/**
	 * Raw body of the most recent readCache call. It is null when no HttpResult came back.
	 */
	private String response = "";

	private String requestNewsnotic() {
		HttpResult httpResult = HttpHelper.post(getKey(), getParams());
		// A null HttpResult becomes a null body rather than an exception, leaving the emptiness
		// check in parseNewsnotic to decide the outcome.
		return httpResult == null ? null : httpResult.getBody();
	}

	public NewsnoticBean readCache() {
		response = requestNewsnotic();
		return parseNewsnotic(response);
	}

	public NewsnoticBean parseNewsnotic(String json) {
		if (StringUtils.isNotEmpty(json)) {
			Gson gson = new Gson();
			return gson.fromJson(json,
					NewsnoticBean.class);
		}
		return null;
	}

	@Override
	public String getKey() {

		return Url.newsnotic;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair paramsPhone = new BasicNameValuePair("page",
				page);
		// The type is sent under the lower-case name newstype, after page.
		BasicNameValuePair paramsPwd = new BasicNameValuePair("newstype",
				newsType);
		
		parameters.add(paramsPhone);
		parameters.add(paramsPwd);
		return parameters;
		
	}

	@Override
	public Object parseJson(String json) {

		return parseNewsnotic(json);

	}

}
