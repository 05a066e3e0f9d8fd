/*
 * Handles the HTTP reply for the booking screen's place list. A reply with retcode "0" is parsed
 * with the activity's Gson into activity.places, and the list view is rebound to a new adapter. It
 * also sets activity.date from the server's tomorrow field. PlaceItemClickListener later reads
 * both places and date. Success and failure callbacks both end the pull-to-refresh first and stop
 * the progress bar on each handled outcome.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.adapter.PlaceAdapter;
import cn.evtevel.footballbrother.bean.Place;
import cn.evtevel.footballbrother.utils.DateUtils2;
import cn.evtevel.footballbrother.utils.Util;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.http.HttpCallBack;

class BookingPlaceCallback extends HttpCallBack {
	final BookingActivity activity;

	BookingPlaceCallback(BookingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
		activity.listView.onRefreshComplete();
		// A null or blank body is read as no places for the chosen city and only shows a toast.
		if (t != null && !t.toString().trim().equals("")) {
			try {
				JSONObject jsonObject = new JSONObject(t.toString());
				String reCode = jsonObject.getString("retcode");
				// Any retcode other than "0" skips parsing, so places, adapter and date keep their
				// previous values.
				if (reCode.equals("0")) {
					String jsonPlaces = jsonObject.getJSONObject("data").getJSONArray(("placeList")).toString();
					 
					//解析场地信息
					activity.places = activity.gson.fromJson(jsonPlaces,
							new PlaceListType(this).getType());
					
					// --------------------------------------------------------------------
					// 改变变量，才会改变显示的信息
					if (activity.places != null && activity.places.size() > 0) {//当有场馆的额时候执行这里
						activity.placeAdapter = new PlaceAdapter(activity.context, activity.places);
						activity.listView.setAdapter(activity.placeAdapter);
						activity.placeAdapter.notifyDataSetChanged();
					}else {//当没有场馆数据的时候，显示空
						// A null or empty parse result is swapped for a new empty list, so the
						// list is cleared instead of still showing the previous places.
						activity.places = new ArrayList<Place>();
						activity.placeAdapter = new PlaceAdapter(activity.context, activity.places);
						activity.listView.setAdapter(activity.placeAdapter);
						activity.placeAdapter.notifyDataSetChanged();
					}

					// A missing tomorrow key throws JSONException and lands in the catch below. A
					// blank value falls back to the current time. Otherwise "2024-05-02"-style
					// text becomes the date that PlaceItemClickListener formats back into the
					// serverDate extra.
					String tomorrow = jsonObject.getJSONObject("data")
							.getString("tomorrow");
					if (tomorrow != null && !tomorrow.equals("")) {
						activity.date = DateUtils2.parse(tomorrow, "yyyy-MM-dd");
					} else {
						activity.date = new Date();
					}
				}
			} catch (JSONException e) {
				Util.stopProgressBar();
				Util.ToastShort(activity.context, "服务器返回数据格式有误");
			}
			Util.stopProgressBar();
		} else {
			Util.stopProgressBar();
			Util.ToastShort(activity.context, "您选择的城市没有订场,请重试!");
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		Util.stopProgressBar();
		activity.listView.onRefreshComplete();// 停止刷新布局
		Util.ToastShort(activity.context, "无法连接服务器");
	}

	@Override
	public void onLoading(long count, long current) {
		
	}
}
