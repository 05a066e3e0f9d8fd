/*
 * Fetches a page of battle invitations filtered by city, district, time and place type, and parses
 * the reply into a FightingBean. Its CachedDataLoader type argument lets parseJson return
 * FightingBean rather than Object. Filter values come from a constructor. getParams sends them
 * with a fixed page size to the Url.getInviteBattle endpoint that getKey names.
 */
package cn.evtevel.footballbrother.protocol;

import android.text.TextUtils;
import android.util.Log;

import cn.evtevel.footballbrother.base.CachedDataLoader;
import cn.evtevel.footballbrother.bean.FightingBean;
import cn.evtevel.footballbrother.utils.Url;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class FightingProtocol extends CachedDataLoader<FightingBean> {
	private static final String TAG = "FightingProtocol";
	/**
	 * The filters default to empty strings, and the no-argument constructor keeps them. With that
	 * constructor pageNo stays 0, so the request sends pageNo="0".
	 */
	private String district = "";
	private String time = "";
	private String placeType = "";
	private String cityId = "";
	private int pageNo;
	
	public FightingProtocol() {
		super();
	}
	
	

	/**
	 * Values given here replace the empty defaults, so a null argument is sent as a null value
	 * rather than an empty one.
	 */
	public FightingProtocol(String district, String time, String placeType,
			String cityId, int pageNo) {
		super();
		this.district = district;
		this.time = time;
		this.placeType = placeType;
		this.cityId = cityId;
		this.pageNo = pageNo;
		Log.i(TAG, district);
		Log.i(TAG, time);
		Log.i(TAG, placeType);
	}

	/**
	 * A null or empty reply returns null. Otherwise Gson maps the text onto FightingBean.
	 */
	public FightingBean parseFightingBean(String json) {
		if (!TextUtils.isEmpty(json)) {
			return new Gson().fromJson(json, FightingBean.class);
		}
		return null;
	}

	@Override
	public String getKey() {
		return Url.getInviteBattle;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		// pageNo is converted to text and the page size is fixed at 10. For example, pageNo 3
		// sends pageNo="3" with pageSize="10".
		BasicNameValuePair pageNoBasicNameValuePair = new BasicNameValuePair("pageNo", String.valueOf(pageNo));
		BasicNameValuePair pageSizeBasicNameValuePair = new BasicNameValuePair("pageSize", "10");
		BasicNameValuePair cityidBasicNameValuePair = new BasicNameValuePair("cityid", cityId);
		BasicNameValuePair districtBasicNameValuePair = new BasicNameValuePair("district", district);
		BasicNameValuePair timeBasicNameValuePair = new BasicNameValuePair("time", time);
		BasicNameValuePair placeTypeBasicNameValuePair = new BasicNameValuePair("placetype", placeType);
		list.add(pageNoBasicNameValuePair);
		list.add(pageSizeBasicNameValuePair);
		list.add(cityidBasicNameValuePair);
		list.add(districtBasicNameValuePair);
		list.add(timeBasicNameValuePair);
		list.add(placeTypeBasicNameValuePair);
		return list;
	}

	@Override
	public FightingBean parseJson(String json) {
		return parseFightingBean(json);
	}
}
