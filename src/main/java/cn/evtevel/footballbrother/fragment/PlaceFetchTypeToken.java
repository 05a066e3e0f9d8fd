/*
 * Subclassing TypeToken keeps List<Place> in the generic signature, so getType() gives Gson the
 * element type Place.
 */
package cn.evtevel.footballbrother.fragment;

import cn.evtevel.footballbrother.bean.Place;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class PlaceFetchTypeToken extends TypeToken<List<Place>> {

	final PlaceFetchCallback owner;

	PlaceFetchTypeToken(PlaceFetchCallback placeFetchCallback) {
		owner = placeFetchCallback;
	}

}
