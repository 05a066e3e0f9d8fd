/*
 * Loads one page of media for a competition. pageNo and compeId, fixed at construction, become the
 * pageNo and compeId parameters for the Url.leagueMedia key, and the reply is parsed into a
 * LeagueMediaBean.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;
import android.util.Log;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.LeagueMediaBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class LeagueMediaProtocol extends CachedDataLoader<LeagueMediaBean> {

	/**
	 * The tag text reads EventsNoticeProtocol, so this class's log lines appear under that tag.
	 */
	private static final String TAG = "EventsNoticeProtocol";
	private String pageNo;
	private String compeId;

	public LeagueMediaProtocol(String pageNo,String compeId) {
		this.pageNo = pageNo;
		this.compeId = compeId;
		Log.i(TAG, pageNo);
	}

	@Override
	public String getKey() {
		return Url.leagueMedia;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>(); // 存储传递的参数
		// These locals shadow the fields, so this.pageNo and this.compeId are needed to read the
		// constructor values.
		BasicNameValuePair pageNo = new BasicNameValuePair("pageNo", this.pageNo);
		BasicNameValuePair compeId = new BasicNameValuePair("compeId", this.compeId);
		params.add(pageNo);
		params.add(compeId);
		return params;
	}

	@Override
	public LeagueMediaBean parseJson(String json) {
		return parseLeagueMedia(json);
	}


	/**
	 * Null or empty text gives null; other text goes to Gson.
	 */
	public LeagueMediaBean parseLeagueMedia(String json) {
		LeagueMediaBean LeagueMediaBean = null;
		if (!TextUtils.isEmpty(json)) {
			LeagueMediaBean = new Gson().fromJson(json, LeagueMediaBean.class);
		}
		return LeagueMediaBean;
	}

}
