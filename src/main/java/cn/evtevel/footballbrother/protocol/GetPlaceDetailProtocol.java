/*
 * Requests the details of one place for a date and a place type, and parses the reply into a
 * DetailPlaceBean. The three values go from the constructor into getParams, which sends them as
 * id, date and placetype to Url.getPlaceDetail. parseJson returns the result of
 * parseDetailPlaceBean.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.DetailPlaceBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetPlaceDetailProtocol extends CachedDataLoader {

	/**
	 * id has no default. After the no-argument constructor it is null, while date and placeType
	 * are empty strings.
	 */
	private String id;
	private String date="";
	private String placeType="";
	
	
	
	
	public GetPlaceDetailProtocol() {
		super();
	}

	public GetPlaceDetailProtocol(String id, String date, String placeType) {
		super();
		this.id = id;
		this.date = date;
		this.placeType = placeType;
	}

	/**
	 * A null or empty reply yields null. Otherwise Gson builds the bean.
	 */
	public DetailPlaceBean parseDetailPlaceBean(String json) {
		if (!TextUtils.isEmpty(json)) {
			return new Gson().fromJson(json, DetailPlaceBean.class);
		}
		return null;
	}

	@Override
	public String getKey() {
		return Url.getPlaceDetail;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		// All three pairs are sent on every call, even when a value is empty or null.
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair idBasicNameValuePair = new BasicNameValuePair("id", id);
		BasicNameValuePair dateBasicNameValuePair = new BasicNameValuePair("date", date);
		BasicNameValuePair placeTypeBasicNameValuePair = new BasicNameValuePair("placetype", placeType);
		list.add(idBasicNameValuePair);
		list.add(dateBasicNameValuePair);
		list.add(placeTypeBasicNameValuePair);
		return list;
	}

	@Override
	public Object parseJson(String json) {
		return parseDetailPlaceBean(json);
	}
}
