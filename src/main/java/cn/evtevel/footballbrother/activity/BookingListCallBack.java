/*
 * Handles the booking door-list HTTP response. On success it turns the data array into a
 * List<Door> through Gson, stores it on BookingActivity and rebuilds the list adapter. On failure
 * it toasts the server message. Every path ends by stopping the shared progress bar.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.adapter.DoorListAdapter;
import cn.evtevel.footballbrother.bean.Door;
import cn.evtevel.footballbrother.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.http.HttpCallBack;

/**
 * 预定场门列表回调
 */
class BookingListCallBack extends HttpCallBack {

	BookingListCallBack(BookingActivity bookingactivity) {
		super();
		activity = bookingactivity;
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		Util.ToastShort(activity.context, strMsg);
		Util.stopProgressBar();
	}

	@Override
	public void onLoading(long count, long current) {
	}

	@Override
	public void onSuccess(Object t) {
		if (t != null) {
			try {
				JSONObject jsonObj = new JSONObject(t.toString());
				int succeed = jsonObj.getJSONObject("status").getInt("succeed");
				// Only succeed == 1 replaces the list; any other status leaves the old doors and
				// adapter in place.
				if (succeed == 1) {
					JSONArray jArr = jsonObj.getJSONArray("data");
					activity.doors = (List<Door>) activity.gson.fromJson(
							jArr.toString(), (new DoorListType(this)).getType());
					if (activity.doors != null
							&& activity.doors.size() > 0) {
						activity.doorAdapter = new DoorListAdapter(activity.context,
								activity.doors);
						activity.listView.setAdapter(activity.doorAdapter);
						activity.doorAdapter.notifyDataSetChanged();
					} else {
						// A null or empty result is swapped for an empty list, so the adapter
						// never gets null and the list view shows no rows.
						activity.doors = new ArrayList<Door>();
						activity.doorAdapter = new DoorListAdapter(activity.context,
								activity.doors);
						activity.listView.setAdapter(activity.doorAdapter);
						activity.doorAdapter.notifyDataSetChanged();
					}
				}
			} catch (JSONException e) {
				Util.ToastShort(activity.context, "服务器返回数据格式有误");
			}
		}
		Util.stopProgressBar();
	}

	final BookingActivity activity;
}
