/*
 * Loads one page of the league list. The page number given to the constructor is sent as pageNo
 * for the Url.getLeagueList key, and the reply is parsed into a LeagueBean.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.LeagueBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * @ClassName LeagueListProtocol.java
 * @Description 联赛列表
 */
public class LeagueListProtocol extends CachedDataLoader<LeagueBean> {

	/**
	 * Kept as a String and passed on unchanged, so the caller formats it; passing "2" gives the
	 * pair pageNo/"2".
	 */
	private String pageNo;

	public LeagueListProtocol(String pageNo) {
		this.pageNo = pageNo;
	}

	@Override
	public String getKey() {
		return Url.getLeagueList;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();// 存储传递的参数
		BasicNameValuePair PageNo = new BasicNameValuePair("pageNo", pageNo);// 分页页码
		params.add(PageNo);
		return params;
	}

	@Override
	public LeagueBean parseJson(String json) {
		return parseLeagueList(json);
	}

	public LeagueBean parseLeagueList(String json) {
		// Null or empty text yields null; otherwise Gson builds the LeagueBean.
		return (LeagueBean) (!TextUtils.isEmpty(json) ? new Gson().fromJson(json, LeagueBean.class) : null);
	}

}
