/*
 * Gson type token that captures List<Place>, so the place callback can turn a JSON array into
 * typed Place objects.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.bean.Place;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class PlaceListTypeToken extends TypeToken<List<Place>> {

	final NearByPlaceCallBack callback;

	PlaceListTypeToken(NearByPlaceCallBack callback) {
		this.callback = callback;
	}
}
