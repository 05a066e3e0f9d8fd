/*
 * Handles the HTTP response for a place's details and fills PlaceDetailActivity's views. A retcode
 * of "0" shows the place's pname, address, placephone and envir fields and parses placeTimeList
 * into placeTimes through Gson; any other retcode gives an empty list. The adapter is then
 * rebuilt, and the list view becomes the only child of contentContainer. A parsed body, a JSON
 * error, a null body and onFailure all end the pull-to-refresh animation.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.adapter.PlaceTimeAdapter;
import cn.evtevel.footballbrother.bean.PlaceTime;
import cn.evtevel.footballbrother.utils.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.http.HttpCallBack;

class PlaceDetailCallBack extends HttpCallBack {
	final PlaceDetailActivity activity;

	PlaceDetailCallBack(PlaceDetailActivity placeDetailActivity) {
		this.activity = placeDetailActivity;
	}

	@Override
	public void onSuccess(Object o) {
		if (null != o) {
			try {
				JSONObject json = new JSONObject(o.toString());
				if (json.getString("retcode").equals("0")) {
					JSONObject place = json.getJSONObject("data").getJSONObject("place");
					activity.nameView.setText(place.getString("pname"));
					activity.addressView.setText(place.getString("address"));
					activity.timeView.setText(place.getString("placephone"));
					activity.priceView.setText(place.getString("envir"));
					JSONArray array = json.getJSONObject("data").getJSONArray("placeTimeList");
					// A new PlaceTimeListToken instance carries the generic List<PlaceTime> type
					// to Gson, which a plain class literal could not express because of erasure.
					activity.placeTimes = activity.gson.fromJson(array.toString(), new PlaceTimeListToken(this).getType());
					// A null or empty parse result is replaced by a new empty list, so the adapter
					// below always receives a list.
					if (null == activity.placeTimes || activity.placeTimes.size() <= 0) {
						activity.placeTimes = new ArrayList<PlaceTime>();
					}
				} else {
					activity.placeTimes = new ArrayList<PlaceTime>();
				}
				activity.placeTimeAdapter = new PlaceTimeAdapter(activity.context, activity.placeTimes);
				activity.timeListView.setAdapter(activity.placeTimeAdapter);
				activity.placeTimeAdapter.notifyDataSetChanged();
				// Clearing first makes the list view the container's only child, whatever it
				// showed before.
				activity.contentContainer.removeAllViews();
				activity.contentContainer.addView(activity.timeListView);
			} catch (JSONException e) {
				// A malformed body or a missing key lands here before the adapter is rebuilt, so
				// the old views stay on screen.
				Util.ToastShort(activity.context, "");
			}
			activity.timeListView.onRefreshComplete();
		} else {
			activity.timeListView.onRefreshComplete();
		}
	}

	@Override
	public void onFailure(Throwable t, int strMsg, String errorMsg) {
		activity.timeListView.onRefreshComplete();
		Util.ToastShort(activity.context, errorMsg);
	}

	@Override
	public void onLoading(long count, long current) {
	}
}
