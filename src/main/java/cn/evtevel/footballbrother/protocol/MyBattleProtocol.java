/*
 * Requests the user's own fights one page at a time and parses the reply into a
 * YueZhanTuiSongBean. The two-argument constructor sets the user id and the page, getParams sends
 * them as userId and pageNo, and parseJson forwards to parseMyBattle.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.YueZhanTuiSongBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 请求我的约战
 */
public class MyBattleProtocol extends CachedDataLoader{

	private String userId;
	private String pageNo;
	
	/**
	 * Leaves both fields null, so getParams sends userId and pageNo with null values.
	 */
	public MyBattleProtocol() {
	}
	public MyBattleProtocol(String userId, String pageNo) {
		this.userId = userId;
		this.pageNo = pageNo;
	}
	/**
	 * Null or empty text returns null instead of a bean.
	 */
	public YueZhanTuiSongBean parseMyBattle(String json){    				
		YueZhanTuiSongBean myBattleBean = null;			
		if(!TextUtils.isEmpty(json)){
			Gson gson = new Gson();
			myBattleBean =  gson.fromJson(json, YueZhanTuiSongBean.class);
		}
		return myBattleBean;
	}
	@Override
	public String getKey() {
		return Url.myBattle;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair bp1 = new BasicNameValuePair("userId", userId);
		BasicNameValuePair bp2 = new BasicNameValuePair("pageNo", pageNo);
		params.add(bp1);
		params.add(bp2);
		return params;
	}
	@Override
	public Object parseJson(String json) {
		return parseMyBattle(json);
	}

}
