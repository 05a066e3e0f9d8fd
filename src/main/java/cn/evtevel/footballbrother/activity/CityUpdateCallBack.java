/*
 * Refreshes the locally stored cities that have venues. A response with retcode "0" is parsed into
 * ExistPlaceCity items, written over the database table, and then the activity reloads its city
 * list from the table. A blank response or another retcode only stops the progress bar. A parse
 * error or a network failure also shows a toast.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.bean.ExistPlaceCity;
import cn.evtevel.footballbrother.utils.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.http.HttpCallBack;

/**
 * 已存在的球场的城市列表回调
 */
class CityUpdateCallBack extends HttpCallBack {

	CityUpdateCallBack(BookingActivity bookingactivity) {
		super();
		activity = bookingactivity;
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		Util.stopProgressBar();
		Util.ToastShort(activity.context, "无法连接服务器");
	}

	@Override
	public void onLoading(long count, long current) {
	}

	@Override
	public void onSuccess(Object t) {
		if (t != null && !t.toString().trim().equals("")) {
			try {
				JSONObject jsonObject = new JSONObject(t.toString());
				String retcode = jsonObject.getString("retcode");
				if (retcode.equals("0")) {
					// items is replaced rather than appended to, so repeated updates never
					// duplicate cities.
					activity.items = new ArrayList<Object>();
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					if (jsonArray != null && jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							ExistPlaceCity city = new ExistPlaceCity();
							JSONObject jsonObj = jsonArray.getJSONObject(i);
							city.setCityId(jsonObj.getString("id"));
							city.setCityName(jsonObj.getString("name"));
							activity.items.add(city);
						}
					}
					// Deleting before saving, and reloading afterwards, keeps the activity on the
					// fresh set. With an empty data array, only rows whose id is 0 remain.
					activity.db.deleteByWhere(ExistPlaceCity.class, "id!=0");
					activity.db.save(activity.items);
					activity.loadExistPlaceCities();
					Util.ToastShort(activity.context, "数据已更新");
					Util.stopProgressBar();
				} else {
					Util.stopProgressBar();
				}
			} catch (JSONException e) {
				Util.stopProgressBar();
				Util.ToastShort(activity.context, "服务器返回数据格式有误");
			}
		} else {
			Util.stopProgressBar();
		}
	}

	final BookingActivity activity;
}
