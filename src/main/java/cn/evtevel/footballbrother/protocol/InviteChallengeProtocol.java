/*
 * Builds a paged team search for an invitation and decodes the reply into a ChallengeBean. The
 * constructor stores the filters and the page number, and getParams adds two fixed values to them.
 * parseJson forwards to parseChallenge, which prints the raw reply before Gson parses it.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;
import android.util.Log;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.ChallengeBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 邀请约战
 */
public class InviteChallengeProtocol extends CachedDataLoader {

	/**
	 * The tag does not match the class name, so log lines from this class appear under
	 * ChallengeProtocol.
	 */
	private static final String TAG = "ChallengeProtocol";
	private String district = "";
	private String cityId = "";
	private String tName = "";
	private String teamType = "";
	private String skill = "";
	/**
	 * An int that is turned to text in getParams; for example 2 is sent as "2".
	 */
	private int pageNo;
	private String userId;

	public InviteChallengeProtocol(String district, String cityId, String tName, int pageNo, String userId, String teamType, String skill) {
		this.district = district;
		this.cityId = cityId;
		this.tName = tName;
		this.pageNo = pageNo;
		this.userId = userId;
		this.teamType = teamType;
		this.skill = skill;
		Log.i(TAG, district);
	}
	public ChallengeBean parseChallenge(String json){    				
		ChallengeBean challengeBean = null;
		System.out.println("约战返回的接口数据=="+json);
		if(!TextUtils.isEmpty(json)){
			Gson gson = new Gson();
			challengeBean =  gson.fromJson(json, ChallengeBean.class);
		}
		return challengeBean;
	}
	@Override
	public String getKey() {
		return Url.getInviteChallenge;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair bp2 = new BasicNameValuePair("pageNo", String.valueOf(pageNo));
		// Page size is always the text 10, and callers cannot change it.
		BasicNameValuePair bp3 = new BasicNameValuePair("pageSize", "10");
		BasicNameValuePair bp4 = new BasicNameValuePair("cityid", cityId);
		BasicNameValuePair bp5 = new BasicNameValuePair("district", district);
		// The type key is always sent with an empty value.
		BasicNameValuePair bp12 = new BasicNameValuePair("type",""); 
		BasicNameValuePair bp6 = new BasicNameValuePair("tName", tName);
		// The server keys here are lowercase userid and cityid, unlike the field names.
		BasicNameValuePair bp7 = new BasicNameValuePair("userid", userId);
		BasicNameValuePair bp8 = new BasicNameValuePair("teamType", teamType);
		BasicNameValuePair bp9 = new BasicNameValuePair("skill", skill);
		params.add(bp2);
		params.add(bp3);
		params.add(bp4);
		params.add(bp5);
		params.add(bp12);
		params.add(bp6);
		params.add(bp7);
		params.add(bp8);
		params.add(bp9);
		return params;
	}
	@Override
	public Object parseJson(String json) {
		return parseChallenge(json);
	}

}
