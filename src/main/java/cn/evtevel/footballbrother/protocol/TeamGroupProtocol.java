/*
 * Builds a team-group request. The groupIds string given to the constructor is stored in teamId
 * and sent as teamGroupIds, and the reply is parsed into a TeamBean.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;
import android.util.Log;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.TeamBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class TeamGroupProtocol extends CachedDataLoader<TeamBean> {
	public static final String TAG = "TeamProtocol";
	private String teamId;
	
	public TeamGroupProtocol(String groupIds) {
		this.teamId = groupIds;
		Log.i(TAG, groupIds);
	}
	
	@Override
	public String getKey() {
		return null;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();// 存储传递的参数
		BasicNameValuePair teamGroupIds = new BasicNameValuePair("teamGroupIds", teamId);
		params.add(teamGroupIds);
		return params;
	}

	@Override
	public TeamBean parseJson(String json) {
		// Null or empty text gives null; otherwise Gson builds a TeamBean, the same bean type
		// TeamProtocol returns.
		return (TeamBean) (!TextUtils.isEmpty(json) ? new Gson().fromJson(json, TeamBean.class) : null);
	}

}
