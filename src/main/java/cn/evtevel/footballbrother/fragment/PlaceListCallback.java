/*
 * Handles the server reply to the place request that loadPlaces sends. On failure it stops the
 * progress bar and shows a toast. On success it parses the JSON and writes the fragment's places,
 * placeAdapter and placeListView directly.
 */
package cn.evtevel.footballbrother.fragment;

import cn.evtevel.footballbrother.adapter.PlaceAdapter;
import cn.evtevel.footballbrother.bean.Place;
import cn.evtevel.footballbrother.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.http.HttpCallBack;

class PlaceListCallback extends HttpCallBack {
	final VenueMapFragment fragment;

	PlaceListCallback(VenueMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		Util.stopProgressBar();
		Util.ToastShort(fragment.context, "无法连接服务器");
	}

	@Override
	public void onLoading(long count, long current) {
		
	}

	@Override
	public void onSuccess(Object t) {
		// A null or blank body counts as no places for the chosen city. Only the toast below is
		// shown, and the current list is left as it is.
		if(t!=null&&!t.toString().trim().equals("")){
			try {
				JSONObject json=new JSONObject(t.toString());
				String state=json.getString("retcode");
				// Only retcode "0" replaces the list. Any other code only stops the progress bar.
				if (state.equals("0")) {
					JSONObject data=json.getJSONObject("data");
					JSONArray list=data.getJSONArray("placeList");
					// The TypeToken subclass carries the generic List<Place> type, so Gson builds
					// Place objects and not raw maps.
					fragment.places=(List<Place>)fragment.gson.fromJson(list.toString(), new PlaceListTypeToken(this).getType());
					if (fragment.places!=null&&fragment.places.size()>0) {
						fragment.placeAdapter=new PlaceAdapter(fragment.context, fragment.places);
						fragment.placeListView.setAdapter(fragment.placeAdapter);
						fragment.placeAdapter.notifyDataSetChanged();
					}else {
						fragment.places=new ArrayList<Place>();
						fragment.placeAdapter=new PlaceAdapter(fragment.context, fragment.places);
						fragment.placeListView.setAdapter(fragment.placeAdapter);
						fragment.placeAdapter.notifyDataSetChanged();
					}
				}
			} catch (JSONException e) {
				Util.stopProgressBar();
				Util.ToastShort(fragment.context, "服务器返回数据格式有误");
			}
			// Runs after both a parsed reply and a JSON error, so the progress bar never stays up
			// on this path.
			Util.stopProgressBar();
		}else {
			Util.stopProgressBar();
			Util.ToastShort(fragment.context, "您选择的城市没有订场,请重试!");
		}
	}
}
