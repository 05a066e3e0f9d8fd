/*
 * Sends a team id and a user id, keyed by Url.setCaptain, and reads the reply as a BaseBean. The
 * constructor fixes both ids, getParams sends them as teamId then userId, and parseJson defers to
 * parseBaseBean.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 设置队长
 */

public class SetCaptainProtocol extends CachedDataLoader {
	private String teamId;
	private String userId;

	public SetCaptainProtocol(String teamId, String userId) {
		super();
		this.teamId = teamId;
		this.userId = userId;
	}

	public BaseBean parseBaseBean(String json) {
		// Null or empty text gives null; malformed JSON makes Gson throw.
		if (!TextUtils.isEmpty(json)) {
			Gson gson = new Gson();
			return gson.fromJson(json, BaseBean.class);
		}
		return null;
	}

	@Override
	public String getKey() {

		return Url.setCaptain;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		// Both ids pass through unchanged. A null id still produces a pair, with a null value.
		BasicNameValuePair paramsPhone = new BasicNameValuePair("teamId",
				teamId);
		BasicNameValuePair paramsPwd = new BasicNameValuePair("userId", userId);

		parameters.add(paramsPhone);
		parameters.add(paramsPwd);
		return parameters;
	}

	@Override
	public Object parseJson(String json) {

		return parseBaseBean(json);

	}

}
