/*
 * Fetches the full set of friend impressions without request parameters, and parseJson turns the
 * reply into a FriendsImpressionBean.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.FriendsImpressionBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetAllFriendsImpressionsProtocol extends CachedDataLoader {

	/**
	 * A null or empty reply returns null instead of being parsed.
	 */
	public FriendsImpressionBean parseFriendsImpressionBean(String json) {
		if (!TextUtils.isEmpty(json)) {
			return new Gson().fromJson(json, FriendsImpressionBean.class);
		}
		return null;
	}

	@Override
	public String getKey() {
		return Url.getAllFriendsImpressions;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		// No parameters are sent. The method returns null rather than an empty list, so whatever
		// reads getParams gets null for this loader.
		List<BasicNameValuePair> list=null;
		return list;
	}

	@Override
	public Object parseJson(String json) {
		return parseFriendsImpressionBean(json);
	}

}
