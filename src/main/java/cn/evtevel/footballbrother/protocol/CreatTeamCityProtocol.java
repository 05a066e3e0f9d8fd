/*
 * Fetches the city and region data for one cityId and parses it into a CreatTeamCityBean. Unlike
 * the raw loaders beside it, it binds the base class's type parameter, so parseJson returns the
 * bean type directly.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.CreatTeamCityBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CreatTeamCityProtocol extends CachedDataLoader<CreatTeamCityBean>{

	private String cityId;

	/**
	 * Leaves cityId null, so getParams then adds a cityId pair with a null value.
	 */
	public CreatTeamCityProtocol() {

	}

	public CreatTeamCityProtocol(String cityId) {
		this.cityId = cityId;
	}
	/**
	 * Returns null for null or empty text; the raw reply is printed before parsing.
	 */
	public CreatTeamCityBean parseCreatTeamCity(String json){    				
		CreatTeamCityBean creatTeamCityBean = null;			
		if(!TextUtils.isEmpty(json)){
			System.out.println("-------城市-------"+json);
			Gson gson = new Gson();
			creatTeamCityBean =  gson.fromJson(json, CreatTeamCityBean.class);
		}
		return creatTeamCityBean;
	}
	@Override
	public String getKey() {
		return Url.getCitysAndRegions;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair bp2 = new BasicNameValuePair("cityId", cityId);

		params.add(bp2);
		return params;
	}
	@Override
	public CreatTeamCityBean parseJson(String json) {
		return parseCreatTeamCity(json);
	}
	
}
