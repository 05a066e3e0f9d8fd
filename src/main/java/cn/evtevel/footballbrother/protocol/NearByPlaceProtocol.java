/*
 * Holds a city name plus lon and lat strings and turns them into three form pairs for a
 * CachedDataLoader request. parseJson reads the reply as a NearByPlaceBean.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.NearByPlaceBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class NearByPlaceProtocol extends CachedDataLoader {

	private String city;
	private String lon;
	private String lat;

	public NearByPlaceProtocol(String city, String lon, String lat) {
		super();
		this.city = city;
		this.lon = lon;
		this.lat = lat;
	}

	/**
	 * Null or empty text gives null. Otherwise Gson maps the JSON onto NearByPlaceBean and throws
	 * JsonSyntaxException on malformed text.
	 */
	public NearByPlaceBean parseNearByPlace(String json) {
		if (!TextUtils.isEmpty(json)) {
			Gson gson = new Gson();
			return gson.fromJson(json,
					NearByPlaceBean.class);
		}
		return null;
	}

	@Override
	public String getKey() {
		return null;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		// Pairs are added in the order city, lon, lat. The coordinates are passed as the caller's
		// strings, with no numeric check or formatting.
		BasicNameValuePair paramsCity = new BasicNameValuePair("city", city);
		BasicNameValuePair paramslon = new BasicNameValuePair("lon", lon);
		BasicNameValuePair paramslat = new BasicNameValuePair("lat", lat);
		parameters.add(paramsCity);
		parameters.add(paramslon);
		parameters.add(paramslat);

		return parameters;

	}

	@Override
	public Object parseJson(String json) {

		return parseNearByPlace(json);
	}

}
