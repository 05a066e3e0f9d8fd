/*
 * Wraps the add-team search request for the CachedDataLoader base class. The six values given to
 * the constructor are held in fields, getParams turns them into name/value pairs, and getKey
 * supplies the Url constant. parseJson hands the response text to Gson to build an AddTeamBean.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;
import android.util.Log;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.AddTeamBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 添加球队
 */
public class AddTeamProtocol extends CachedDataLoader {

	private static final String TAG = "AddTeamProtocol";
	/**
	 * These fields start as empty strings, so the no-argument constructor sends all six parameters
	 * with empty values rather than null.
	 */
	private String district = "";
	private String cityId = "";
	private String teamName = "";
	private String pageNo = "";
	private String myUserId = "";
	private String skill = "";

	public AddTeamProtocol() {
		super();
	}
	public AddTeamProtocol(String myUserId, String district, String cityId, String teamName, String pageNo, String skill) {
		this.district = district;
		this.cityId = cityId;
		this.teamName = teamName;
		this.pageNo = pageNo;
		this.myUserId = myUserId;
		this.skill = skill;
		Log.i(TAG, district);
	}

	/**
	 * Returns null for null or empty input. Otherwise Gson maps the text onto AddTeamBean, and
	 * malformed JSON makes Gson throw instead of returning null.
	 */
	public AddTeamBean parseAddTeam(String json){    				
		AddTeamBean addTeamBean = null;			
		if(!TextUtils.isEmpty(json)){
			Gson gson = new Gson();
			addTeamBean =  gson.fromJson(json, AddTeamBean.class);
		}
		return addTeamBean;
	}
	@Override
	public String getKey() {
		return Url.getAddTeam;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		// Parameters go in the order pageNo, myUserId, cityid, district, tName, skill. The keys
		// cityid and tName differ from the field names, so rename fields and keys separately.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair bp2 = new BasicNameValuePair("pageNo", pageNo);
		BasicNameValuePair bp11 = new BasicNameValuePair("myUserId", myUserId);
		BasicNameValuePair bp3 = new BasicNameValuePair("cityid", cityId);
		BasicNameValuePair bp4 = new BasicNameValuePair("district", district);
		BasicNameValuePair bp5 = new BasicNameValuePair("tName", teamName);
		BasicNameValuePair bp6 = new BasicNameValuePair("skill", skill);
		params.add(bp2);
		params.add(bp11);
		params.add(bp3);
		params.add(bp4);
		params.add(bp5);
		params.add(bp6);
		return params;
	}
	@Override
	public Object parseJson(String json) {
		return parseAddTeam(json);
	}

}
