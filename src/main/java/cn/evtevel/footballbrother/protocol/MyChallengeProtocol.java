/*
 * Builds a paged request keyed by Url.getMyChallenge for one user id and parses the reply into a
 * TiaoZhanTuiSongBean. getParams sends the stored userId and pageNo, and parseJson hands the text
 * to parseTiaoZhanTuiSong.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.TiaoZhanTuiSongBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class MyChallengeProtocol extends CachedDataLoader {
	private String userId;
	private String pageNo;

	/**
	 * The no-argument form leaves userId and pageNo null, so getParams then sends both pairs with
	 * null values.
	 */
	public MyChallengeProtocol() {
		super();
	}

	public MyChallengeProtocol(String userId, String pageNo) {
		super();
		this.userId = userId;
		this.pageNo = pageNo;
	}

	public TiaoZhanTuiSongBean parseTiaoZhanTuiSong(String json) {
		// Null or empty text gives null; malformed JSON makes Gson throw.
		if (!TextUtils.isEmpty(json)) {
			Gson gson = new Gson();
			return gson.fromJson(json, TiaoZhanTuiSongBean.class);
		}
		return null;
	}

	@Override
	public String getKey() {
		return Url.getMyChallenge;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		// The id goes out under the lower-case name userid. pageNo is sent exactly as the caller
		// formatted it, e.g. "1".
		BasicNameValuePair paramsUserid = new BasicNameValuePair("userid",
				userId);
		BasicNameValuePair paramsPageNo = new BasicNameValuePair("pageNo",
				pageNo);
		parameters.add(paramsUserid);
		parameters.add(paramsPageNo);
		return parameters;
	}

	@Override
	public Object parseJson(String json) {
		return parseTiaoZhanTuiSong(json);
	}

}
