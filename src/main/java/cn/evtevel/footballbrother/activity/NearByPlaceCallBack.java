/*
 * HTTP callback for the nearby-place list request. When the reply parses and its retcode is "0",
 * it turns the data array into Place objects with Gson and takes the server's today date. It then
 * has the activity fill its adapter and hides the header. The pull-to-refresh always ends, and
 * failures show a toast.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

import cn.evtevel.footballbrother.bean.Place;
import cn.evtevel.footballbrother.utils.DateUtils2;
import cn.evtevel.footballbrother.utils.Util;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.http.HttpCallBack;

class NearByPlaceCallBack extends HttpCallBack {

	final NearByPlaceActivity activity;

	NearByPlaceCallBack(NearByPlaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
		if (t != null) {
			JSONObject jo;
			try {
				jo = new JSONObject(t.toString());
				if (jo.getString("retcode").equals("0")) {
					JSONArray ja = jo.getJSONArray("data");
					activity.fetchedPlaces = activity.gson.fromJson(ja.toString(), new PlaceListTypeToken(this).getType());
					String dateStr = jo.getString("today");
					// An empty today field falls back to the device's current date.
					if (dateStr == null || dateStr.equals("")) {
						activity.date = new Date();
					} else {
						activity.date = DateUtils2.parse(dateStr, "yyyy-MM-dd");
					}
					// Missing or empty data becomes an empty list, so fillAdapter always receives
					// a non-null list.
					if (activity.fetchedPlaces == null || activity.fetchedPlaces.size() <= 0) {
						activity.fetchedPlaces = new ArrayList<Place>();
					}
					activity.fillAdapter();
					activity.headerLayout.setVisibility(View.GONE);
				}
			} catch (JSONException e1) {
				Util.ToastShort(activity, "服务器返回数据格式有误");
			}
		}

		// Sits outside the try, so the refresh ends even on a non-zero retcode or a JSON error.
		activity.listView.onRefreshComplete();
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		activity.listView.onRefreshComplete();
		Util.ToastShort(activity, "连接服务器失败，请重试！");
	}

	@Override
	public void onLoading(long count, long current) {
		// nothing
	}

}
