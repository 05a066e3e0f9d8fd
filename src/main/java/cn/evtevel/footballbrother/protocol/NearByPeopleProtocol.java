/*
 * Looks up people near a location. The city, longitude and latitude strings and a page number
 * become the city, lon, lat and pageNo parameters for the Url.getNearByPeople key. The reply is
 * parsed into a NearByPeopleBean.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.NearByPeopleBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class NearByPeopleProtocol extends CachedDataLoader<NearByPeopleBean> {

	// 当前城市
	private String city;
	// 经度
	private String lon;
	// 纬度
	private String lat;
	/**
	 * Defaults to 1, so the no-arg constructor asks for page "1" while city, lon and lat stay
	 * null.
	 */
	private int page = 1;

	public NearByPeopleProtocol() {

	}

	public NearByPeopleProtocol(String city, String lon, String lat, int page) {
		this.city = city;
		this.lon = lon;
		this.lat = lat;
		this.page = page;
	}

	@Override
	public String getKey() {
		return Url.getNearByPeople;

	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();// 存储传递的参数
		BasicNameValuePair city = new BasicNameValuePair("city", this.city);
		BasicNameValuePair lon = new BasicNameValuePair("lon", this.lon);
		BasicNameValuePair lat = new BasicNameValuePair("lat", this.lat);
		// The int page is turned into text; for example, 2 becomes "2".
		BasicNameValuePair pageNo = new BasicNameValuePair("pageNo",
				String.valueOf(this.page));

		params.add(city);
		params.add(lon);
		params.add(lat);
		params.add(pageNo);

		return params;
	}

	@Override
	public NearByPeopleBean parseJson(String json) {
		return parseNearByPeople(json);

	}

	/**
	 * Null or empty text yields null; otherwise Gson builds the bean.
	 */
	public NearByPeopleBean parseNearByPeople(String json) {
		NearByPeopleBean nearByPeopleBean = null;
		if (!TextUtils.isEmpty(json)) {
			nearByPeopleBean = new Gson().fromJson(json, NearByPeopleBean.class);
		}
		return nearByPeopleBean;
	}
}
