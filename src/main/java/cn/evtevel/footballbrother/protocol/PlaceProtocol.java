/*
 * Searches places. Eight values given to the constructor become the request parameters for the
 * Url.getPlace key, and the reply is parsed into a MyBookingBean. The no-arg constructor leaves
 * every string null and page at 0.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.MyBookingBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class PlaceProtocol extends CachedDataLoader<MyBookingBean> {
	private String cityName;
	private String regionName;
	private String region;
	private String type;
	private String userId;
	private int page;
	private String lon;// 经度
	private String lat;// 纬度

	public PlaceProtocol() {

	}

	/**
	 * All arguments are positional. Swapping cityName and regionName, or lon and lat, still
	 * compiles but sends each value under the wrong name.
	 */
	public PlaceProtocol(String cityName, String regionName, String region,
			String type, String userId, int page, String lon, String lat) {
		this.cityName = cityName;
		this.regionName = regionName;
		this.region = region;
		this.type = type;
		this.userId = userId;
		this.page = page;
		this.lon = lon;
		this.lat = lat;
	}

	@Override
	public String getKey() {
		return Url.getPlace;

	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();// 存储传递的参数
		BasicNameValuePair cityName = new BasicNameValuePair("cityName",
				this.cityName);
		BasicNameValuePair regionName = new BasicNameValuePair("regionName",
				this.regionName);
		// The region field goes out under the name regin, and userId goes out under the lower-case
		// userid. These are the literal names sent, not the field names.
		BasicNameValuePair region = new BasicNameValuePair("regin", this.region);
		BasicNameValuePair type = new BasicNameValuePair("type", this.type);
		BasicNameValuePair userId = new BasicNameValuePair("userid", this.userId);
		// page is sent as text, so page 3 becomes "3". lon and lat are already strings and pass
		// through unchanged.
		BasicNameValuePair page = new BasicNameValuePair("page", String.valueOf(this.page));
		BasicNameValuePair lon = new BasicNameValuePair("lon", this.lon);
		BasicNameValuePair lat = new BasicNameValuePair("lat", this.lat);
		
		params.add(cityName);
		params.add(regionName);
		params.add(region);
		params.add(type);
		params.add(userId);
		params.add(page);
		params.add(lon);
		params.add(lat);
				
		return params;
	}

	@Override
	public MyBookingBean parseJson(String json) {
		return parseBooking(json);

	}

	/**
	 * Null or empty text gives null; otherwise Gson builds the MyBookingBean.
	 */
	public MyBookingBean parseBooking(String json) {
		MyBookingBean booking = null;
		if (!TextUtils.isEmpty(json)) {
			booking = new Gson().fromJson(json, MyBookingBean.class);
		}
		return booking;
	}
}
