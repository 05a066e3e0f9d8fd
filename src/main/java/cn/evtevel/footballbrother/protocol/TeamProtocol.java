/*
 * Loads one team by id. teamId, fixed at construction, becomes the lower-case teamid parameter for
 * the Url.getTeam key, and the reply is parsed into a TeamBean.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;
import android.util.Log;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.TeamBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class TeamProtocol extends CachedDataLoader<TeamBean> {
	public static final String TAG = "TeamProtocol";
	private String teamId;
	
	
	public TeamProtocol(String teamId) {
		this.teamId = teamId;
		Log.i(TAG, teamId);
	}
	
	@Override
	public String getKey() {
		return Url.getTeam;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();// 存储传递的参数
		BasicNameValuePair teamid = new BasicNameValuePair("teamid", teamId);
		params.add(teamid);
		return params;
	}

	/**
	 * Prints the raw reply to standard output only when it is non-empty, then parses it. Null or
	 * empty text returns null without printing anything.
	 */
	@Override
	public TeamBean parseJson(String json) { 
		TeamBean teamBean = null;
		if (!TextUtils.isEmpty(json)) {
			System.out.println("getTeam==="+json);
			teamBean = new Gson().fromJson(json, TeamBean.class);
		}
		return teamBean;
	}
	

}
