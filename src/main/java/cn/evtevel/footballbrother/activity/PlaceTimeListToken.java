/*
 * Gson type token that captures List<PlaceTime>, so PlaceDetailCallBack can deserialize the
 * placeTimeList array into typed items.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.bean.PlaceTime;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class PlaceTimeListToken extends TypeToken<List<PlaceTime>> {
	final PlaceDetailCallBack callBack;

	PlaceTimeListToken(PlaceDetailCallBack placeDetailCallBack) {
		this.callBack = placeDetailCallBack;
	}
}
