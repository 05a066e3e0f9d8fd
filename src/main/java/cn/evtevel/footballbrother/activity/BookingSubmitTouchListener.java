package cn.evtevel.footballbrother.activity;

import android.view.MotionEvent;
import android.view.View;

class BookingSubmitTouchListener implements View.OnTouchListener {
	
	final BookingActivity activity;
	
	BookingSubmitTouchListener(BookingActivity activity) {
		super();
		this.activity = activity;
	}
	

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// This acts only on the up event; level 5 is set before the
			// county spinner opens.
			this.activity.regionLevel = 5;
			this.activity.onNoResults();
			this.activity.countySpinner.performClick();
		}
		return true;
	}
}
