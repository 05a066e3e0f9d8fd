/*
 * Handles the response to the unfiltered place request for the current city. On a retcode of "0"
 * it replaces the cached districts for that city, refreshes the district spinner, rebuilds the
 * place list and records the server-supplied date on the owning fragment. Failures and empty
 * bodies leave an empty list and a toast, and every path ends the pull-to-refresh animation.
 */
package cn.evtevel.footballbrother.fragment;

import cn.evtevel.footballbrother.bean.District;
import cn.evtevel.footballbrother.bean.Place;
import cn.evtevel.footballbrother.utils.Util;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.http.HttpCallBack;

class PlaceFetchCallback extends HttpCallBack {

	final PlaceListFragment owner;

	PlaceFetchCallback(PlaceListFragment placeListFragment) {
		owner = placeListFragment;
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		// On a failed request the list is reset to an empty adapter rather than keeping the places
		// shown before.
		owner.listView.onRefreshComplete();
		owner.places = new ArrayList<Place>();
		owner.placeAdapter = new cn.evtevel.footballbrother.adapter.PlaceAdapter(owner.context, owner.places);
		owner.listView.setAdapter(owner.placeAdapter);
		owner.placeAdapter.notifyDataSetChanged();
		Util.ToastShort(owner.context, "无法连接服务器");
	}

	@Override
	public void onLoading(long count, long current) {

	}

	@Override
	public void onSuccess(Object data) {
		if (data != null && !data.toString().trim().equals("")) {
			try {
				JSONObject jsonObject = new JSONObject(data.toString());
				if (jsonObject.getString("retcode").equals("0")) {
					JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("placeList");
					JSONArray districtArray = jsonObject.getJSONObject("data").getJSONArray("regins");
					// Each region entry gives a districtId from "id" and a name from "data",
					// tagged with the current city id so the cache can be filtered per city.
					owner.savedDistricts = new ArrayList<Object>();
					for (int i = 0; i < districtArray.length(); i++) {
						District district = new District();
						district.setCityId(owner.currentCity.getCityId());
						district.setDistrictId(districtArray.getJSONObject(i).getString("id"));
						district.setDistrictName(districtArray.getJSONObject(i).getString("data"));
						owner.savedDistricts.add(district);
					}
					// Old rows for this city are deleted only when the response holds at least one
					// district, so an empty region list keeps the previous cache.
					if (owner.savedDistricts != null && owner.savedDistricts.size() > 0) {
						owner.database.deleteByWhere(District.class, "cityId='" + owner.currentCity.getCityId() + "'");
						owner.database.save(owner.savedDistricts);
					}
					// The spinner is refilled from the database, not from the list parsed just
					// above.
					owner.loadCachedDistricts();

					owner.places = owner.gson.fromJson(jsonArray.toString(), new PlaceFetchTypeToken(this).getType());
					// A null or empty parse still installs an empty list, so places is never left
					// null after a successful response.
					if (owner.places != null && owner.places.size() > 0) {
						owner.placeAdapter = new cn.evtevel.footballbrother.adapter.PlaceAdapter(owner.context, owner.places);
						owner.listView.setAdapter(owner.placeAdapter);
						owner.placeAdapter.notifyDataSetChanged();
					} else {
						owner.places = new ArrayList<Place>();
						owner.placeAdapter = new cn.evtevel.footballbrother.adapter.PlaceAdapter(owner.context, owner.places);
						owner.listView.setAdapter(owner.placeAdapter);
						owner.placeAdapter.notifyDataSetChanged();
					}
					// getString throws JSONException when "tomorrow" is missing, which skips this
					// assignment after the districts and places have already been updated.
					String dateStr = jsonObject.getJSONObject("data").getString("tomorrow");
					if (dateStr == null || dateStr.equals("")) {
						owner.serverDate = new Date();
					} else {
						owner.serverDate = cn.evtevel.footballbrother.utils.DateUtils2.parse(dateStr, "yyyy-MM-dd");
					}
				}
			} catch (JSONException e) {
				// A malformed body keeps whatever the earlier steps already wrote; a retcode other
				// than "0" changes nothing and only ends the refresh.
				Util.stopProgressBar();
				Util.ToastShort(owner.context, "服务器返回数据格式有误");
			}
			owner.listView.onRefreshComplete();
		} else {
			owner.listView.onRefreshComplete();
			owner.places = new ArrayList<Place>();
			owner.placeAdapter = new cn.evtevel.footballbrother.adapter.PlaceAdapter(owner.context, owner.places);
			owner.listView.setAdapter(owner.placeAdapter);
			owner.placeAdapter.notifyDataSetChanged();
			Util.ToastShort(owner.context, "您选择的城市没有订场,请重试!");
		}
	}

}
