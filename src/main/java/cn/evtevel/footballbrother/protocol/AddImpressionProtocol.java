/*
 * Builds a request that records an impression, keyed by Url.addImpression. The constructor fixes
 * three id strings, getParams turns them into form pairs, and parseJson reads the reply as a
 * BaseBean. It plugs into CachedDataLoader by overriding getKey, getParams and parseJson.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 印象
 */

public class AddImpressionProtocol extends CachedDataLoader {
	private String userId;
	private String impressionId;
	private String impressUserId;

	public AddImpressionProtocol(String userId, String impressionId,
			String impressUserId) {
		super();
		this.userId = userId;
		this.impressionId = impressionId;
		this.impressUserId = impressUserId;
	}

	/**
	 * Logs the raw reply first. Null or empty text yields null instead of a bean, while malformed
	 * JSON makes Gson throw.
	 */
	public BaseBean parseBaseBean(String json) {
		LogUtils.v("--------------AddImpressionProtocol----------------" + json);
		if (!TextUtils.isEmpty(json)) {
			Gson gson = new Gson();
			return gson.fromJson(json, BaseBean.class);
		}
		return null;
	}

	@Override
	public String getKey() {

		return Url.addImpression;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		// Pairs are added in the order userId, impressionId, impressUserId. A null field still
		// becomes a pair whose value is null.
		BasicNameValuePair paramsPhone = new BasicNameValuePair("userId",
				userId);
		BasicNameValuePair paramsPwd = new BasicNameValuePair("impressionId",
				impressionId);
		BasicNameValuePair paramsIUserId = new BasicNameValuePair(
				"impressUserId", impressUserId);
		parameters.add(paramsPhone);
		parameters.add(paramsPwd);
		parameters.add(paramsIUserId);
		return parameters;
	}

	@Override
	public Object parseJson(String json) {

		return parseBaseBean(json);

	}

}
