/*
 * Captures List<Place> as a Gson TypeToken so PlaceListCallback can deserialize the placeList
 * array; it keeps the callback that created it.
 */
package cn.evtevel.footballbrother.fragment;

import cn.evtevel.footballbrother.bean.Place;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class PlaceListTypeToken extends TypeToken<List<Place>> {
	final PlaceListCallback callback;

	PlaceListTypeToken(PlaceListCallback callback) {
		this.callback = callback;
	}
}
