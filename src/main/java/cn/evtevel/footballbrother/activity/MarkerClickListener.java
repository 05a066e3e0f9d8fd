/*
 * Shows the venue behind a tapped map marker: the Place stored under "place" in the marker's extra
 * Bundle goes to showPlaceInfo. It returns true whether or not the marker has extras.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Bundle;

import cn.evtevel.footballbrother.bean.Place;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

/**
 * 图标点击时回调，显示图标所带的场馆信息
 * 
 */
class MarkerClickListener implements BaiduMap.OnMarkerClickListener {

	MarkerClickListener(BookingActivity bookingactivity) {
		super();
		activity = bookingactivity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		Bundle bundle = marker.getExtraInfo();
		if (bundle != null) {
			Place place = (Place) bundle.getSerializable("place");
			activity.showPlaceInfo(place);
		}
		return true;
	}

	final BookingActivity activity;
}
