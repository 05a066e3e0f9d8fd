/*
 * Switches the booking screen from the map to the list: it sets index to 2, pauses the map view
 * and shows listPage through changView.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

/**
 * 查看列表点击时事件
 */
class ViewSwitchClickListener implements android.view.View.OnClickListener {

	ViewSwitchClickListener(BookingActivity bookingactivity) {
		super();
		activity = bookingactivity;
	}

	@Override
	public void onClick(View v) {
		activity.index = 2;
		activity.mapView.onPause();
		activity.changView(activity.listPage);
	}

	final BookingActivity activity;
}
