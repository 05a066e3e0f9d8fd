/*
 * Requests a user's team list. userId and flag, fixed at construction, become the userId and flag
 * parameters, and the reply is parsed into a TeamListBean. getKey supplies no key and returns
 * null.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.TeamListBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * @ClassName TeamListProtocol.java
 * @Description 获取球队列表的协议
 */
public class TeamListProtocol extends CachedDataLoader<TeamListBean> {

	private String userId;// 用户ID
	/**
	 * Sent verbatim; nothing here checks its value.
	 */
	private String flag;

	public TeamListProtocol(String userId, String flag) {
		this.userId = userId;
		this.flag = flag;
	}

	@Override
	public String getKey() {
		return null;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();// 存储传递的参数
		BasicNameValuePair UserId = new BasicNameValuePair("userId", userId);// 用户ID
		BasicNameValuePair Flag = new BasicNameValuePair("flag", flag);
		params.add(UserId);
		params.add(Flag);
		return params;
	}

	@Override
	public TeamListBean parseJson(String json) {
		return parseTeamList(json);
	}

	public TeamListBean parseTeamList(String json) {
		// Null or empty text yields null; otherwise Gson builds the bean.
		return (TeamListBean) (!TextUtils.isEmpty(json) ? new Gson().fromJson(json, TeamListBean.class) : null);
	}

}
