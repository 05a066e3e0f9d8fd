/*
 * On finger lift, sets the activity's region level to 3 before loading provinces; returning true
 * consumes every touch event, so the view's own touch handling never runs.
 */
package cn.evtevel.footballbrother.activity;

import android.view.MotionEvent;
import android.view.View;

class BookingFieldTouchListener implements View.OnTouchListener {
	
	final BookingActivity activity;
	
	BookingFieldTouchListener(BookingActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			this.activity.regionLevel = 3;
			this.activity.loadProvinces();
		}
		return true;
	}
}
