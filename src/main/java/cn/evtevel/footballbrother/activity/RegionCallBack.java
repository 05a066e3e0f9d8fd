/*
 * Loads the child regions of one parent id. The response is cleaned, and its data.regions array
 * becomes City objects. Those are saved only if the database has no region under that parent yet,
 * and then the activity is told through onRegionLoaded. Any exception in that sequence shows a
 * format-error toast instead of the update toast. The progress bar is stopped in every case.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.bean.City;
import cn.evtevel.footballbrother.utils.StringUtils2;
import cn.evtevel.footballbrother.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.kymjs.aframe.http.HttpCallBack;

/**
 * 城市地区的回调
 * parentId 城市id
 */
class RegionCallBack extends HttpCallBack {

	RegionCallBack(BookingActivity bookingactivity, int parentId) {
		super();
		activity = bookingactivity;
		this.parentId = parentId;
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		Util.stopProgressBar();
		Util.ToastShort(activity.context, strMsg);
	}

	@Override
	public void onLoading(long count, long current) {
	}

	@Override
	public void onSuccess(Object t) {
		if (t != null) {
			String jsonStr = StringUtils2.cleanJson(t.toString());
			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				JSONObject jsonData = jsonObj.getJSONObject("data");
				JSONArray regionsArray = jsonData.getJSONArray("regions");
				List<City> cities = new ArrayList<City>();
				for (int i = 0; i < regionsArray.length(); i++) {
					City city = new City();
					JSONObject jsonObject = regionsArray.getJSONObject(i);
					city.setCity_id(jsonObject.getInt("id"));
					city.setName(jsonObject.getString("name"));
					city.setParent_id(jsonObject.getInt("parent_id"));
					cities.add(city);
				}
				// Example: with parentId 5 and three stored rows whose parent_id is 5, provinces
				// holds those three and the fetch is not saved. With no such rows, provinces is
				// empty and the fetched cities are saved. An empty fetch leaves provinces
				// untouched.
				if (cities != null && cities.size() > 0) {
					activity.provinces = (List<City>) activity.db.findAllByWhere(City.class,
							"parent_id=" + parentId);
					if (activity.provinces != null && activity.provinces.size() == 0) {
						activity.db.save(cities);
					}
				}
				activity.onRegionLoaded(parentId);
				Util.ToastShort(activity.context, "数据已更新");
			} catch (Exception e) {
				Util.ToastShort(activity.context, "服务器返回数据格式有误");
			}
			Util.stopProgressBar();
		} else {

            Util.ToastShort(activity.context, "数据已更新");
			Util.stopProgressBar();
		}
	}

	private final int parentId;
	final BookingActivity activity;
}
