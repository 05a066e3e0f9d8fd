/*
 * Queries a filtered, paged list of fights and decodes the reply into a YuezhanBean. The
 * constructor takes a city, a page number and nine filter strings. getParams turns all eleven into
 * pairs and converts only the int page to text. parseJson forwards to parseFightList, which logs
 * the raw reply before parsing.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.YuezhanBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class FightListProtocol extends CachedDataLoader{
	private String cityId;
	/**
	 * The only numeric field. It is sent as text, for example page 3 becomes the value "3".
	 */
	private int page;
	private String teamName;
	private String fightType;
	private String placeType;
	private String feeType;
	private String jug;
	private String teamType;
	private String areaId;
	private String time;
	private String skill;

	public FightListProtocol(String cityId, int page, String teamName, 
			String fightType, String placeType, String feeType, String jug,
			String teamType, String areaId, String time, String skill) {
		this.cityId = cityId;
		this.page = page;
		this.teamName = teamName;
		this.fightType = fightType;
		this.placeType = placeType;
		this.feeType = feeType;
		this.jug = jug;
		this.teamType = teamType;
		this.areaId = areaId;
		this.time = time;
		this.skill = skill;
	}

	public YuezhanBean parseFightList(String json){    				
		YuezhanBean yuezhanBean = null;	
		// This runs before the empty check, so a null reply prints as YuezhanBean==null, because
		// string concatenation turns null into the text null.
		System.out.println("YuezhanBean=="+json);
		if(!TextUtils.isEmpty(json)){
			Gson gson = new Gson();
			yuezhanBean =  gson.fromJson(json, YuezhanBean.class);
		}
		return yuezhanBean;
	}
	@Override
	public String getKey() {
		return Url.fightList;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		// All eleven pairs are added even when a filter is null or empty, so the server receives
		// every key. The keys match the field names.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair bp1 = new BasicNameValuePair("cityId", cityId);
		BasicNameValuePair bp2 = new BasicNameValuePair("page", String.valueOf(page));
		BasicNameValuePair bp3 = new BasicNameValuePair("teamName", teamName);
		BasicNameValuePair bp4 = new BasicNameValuePair("fightType", fightType);
		BasicNameValuePair bp5 = new BasicNameValuePair("placeType", placeType);
		BasicNameValuePair bp6 = new BasicNameValuePair("feeType", feeType);
		BasicNameValuePair bp7 = new BasicNameValuePair("jug", jug);
		BasicNameValuePair bp8 = new BasicNameValuePair("teamType", teamType);
		BasicNameValuePair bp9 = new BasicNameValuePair("areaId", areaId);
		BasicNameValuePair bp10 = new BasicNameValuePair("time", time);
		BasicNameValuePair bp11 = new BasicNameValuePair("skill", skill);
		params.add(bp1);
		params.add(bp2);
		params.add(bp3);
		params.add(bp4);
		params.add(bp5);
		params.add(bp6);
		params.add(bp7);
		params.add(bp8);
		params.add(bp9);
		params.add(bp10);
		params.add(bp11);
		return params;
	}
	@Override
	public Object parseJson(String json) {
		return parseFightList(json);
	}

}
