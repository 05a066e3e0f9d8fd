/*
 * Requests the teams linked to one user id, keyed by Url.getAllTeamsByUserid, and parses the reply
 * into a TeamListBean. getParams sends the stored id as userid, and parseJson prints the raw reply
 * before parsing it.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.TeamListBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class TeamsByUserProtocol extends CachedDataLoader {
	private String userId;
	private String unused;

	public TeamsByUserProtocol(String userId) {
		super();
		this.userId = userId;
	}

	/**
	 * This form leaves userId null, so getParams sends userid with a null value.
	 */
	public TeamsByUserProtocol() {
	}

	public TeamListBean parseTeamList(String json) {
		// Prints the raw reply to standard output. A null reply prints as "null" and then yields
		// null.
		System.out.println("getAllTeamsByUserid==" + json);
		if (!TextUtils.isEmpty(json)) {
			Gson gson = new Gson();
			return gson.fromJson(json, TeamListBean.class);
		}
		return null;
	}

	@Override
	public String getKey() {
		return Url.getAllTeamsByUserid;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		// The single pair uses the name userid.
		BasicNameValuePair paramsphone = new BasicNameValuePair("userid", userId);
		parameters.add(paramsphone);
		return parameters;
	}

	@Override
	public Object parseJson(String json) {
		return parseTeamList(json);
	}

}
