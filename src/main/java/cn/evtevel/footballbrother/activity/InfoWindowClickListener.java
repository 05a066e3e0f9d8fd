/*
 * Opens the venue detail screen when the info window for one Place is tapped. It passes that place
 * and the activity's date, formatted as yyyy-MM-dd, under serverDate.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;

import cn.evtevel.footballbrother.bean.Place;
import cn.evtevel.footballbrother.utils.DateUtils2;

import com.baidu.mapapi.map.InfoWindow;

class InfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {

	InfoWindowClickListener(BookingActivity bookingactivity, Place place) {
		super();
		activity = bookingactivity;
		this.place = place;
	}

	/**
	 * 
	 * 覆盖物logo点击事件，进入场馆详情界面
	 */
	@Override
	public void onInfoWindowClick() {
		Intent intent = new Intent(activity.context, PlaceDetailActivity.class);
		intent.putExtra("place", place);
		intent.putExtra("serverDate", DateUtils2.format(activity.date, "yyyy-MM-dd"));
		// Request code 0 sends the outcome back to the booking activity's onActivityResult.
		activity.startActivityForResult(intent, 0);
	}

	private final Place place;
	final BookingActivity activity;
}
