/*
 * Handles the response to a district and type filtered place request. With retcode "0" it rebuilds
 * the list from data.placeList and updates the owner's server date; unlike the unfiltered fetch it
 * leaves districts alone. On failure or an empty body it keeps the current list and only shows a
 * toast.
 */
package cn.evtevel.footballbrother.fragment;

import cn.evtevel.footballbrother.bean.Place;
import cn.evtevel.footballbrother.utils.Util;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.http.HttpCallBack;

class PlaceFilterCallback extends HttpCallBack {

	final PlaceListFragment owner;

	PlaceFilterCallback(PlaceListFragment placeListFragment) {
		owner = placeListFragment;
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		// The refresh animation is stopped so the list does not stay in its loading state.
		owner.listView.onRefreshComplete();
		Util.ToastShort(owner.context, "连接超时！");
	}

	@Override
	public void onLoading(long arg0, long arg1) {

	}

	@Override
	public void onSuccess(Object o) {
		if (o != null && !o.toString().trim().equals("")) {
			try {
				JSONObject jsonObject = new JSONObject(o.toString());
				if (jsonObject.getString("retcode").equals("0")) {
					JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("placeList");
					owner.places = owner.gson.fromJson(jsonArray.toString(), new PlaceFilterTypeToken(this).getType());
					if (owner.places != null && owner.places.size() > 0) {
						owner.placeAdapter = new cn.evtevel.footballbrother.adapter.PlaceAdapter(owner.context, owner.places);
						owner.listView.setAdapter(owner.placeAdapter);
						owner.placeAdapter.notifyDataSetChanged();
					} else {
						// An empty or null result still gets a fresh empty list so the view and
						// places stay in step.
						owner.places = new ArrayList<Place>();
						owner.placeAdapter = new cn.evtevel.footballbrother.adapter.PlaceAdapter(owner.context, owner.places);
						owner.listView.setAdapter(owner.placeAdapter);
						owner.placeAdapter.notifyDataSetChanged();
					}
					// A missing "tomorrow" key throws JSONException and is reported as a format
					// error after the list has been replaced.
					String dateStr = jsonObject.getJSONObject("data").getString("tomorrow");
					if (dateStr == null || dateStr.equals("")) {
						owner.serverDate = new Date();
					} else {
						owner.serverDate = cn.evtevel.footballbrother.utils.DateUtils2.parse(dateStr, "yyyy-MM-dd");
					}
				}
			} catch (JSONException e) {
				Util.ToastShort(owner.context, "服务器返回数据格式有误");
			}
			owner.listView.onRefreshComplete();
		} else {
			owner.listView.onRefreshComplete();
			Util.ToastShort(owner.context, "您选择的城市没有订场,请重试!");
		}
	}

}
