/*
 * On finger lift, reads the stored ExistPlaceCity rows and starts a fetch when that gives null or
 * nothing, then opens the city spinner. Every touch event is consumed.
 */
package cn.evtevel.footballbrother.activity;

import android.view.MotionEvent;
import android.view.View;

import cn.evtevel.footballbrother.bean.ExistPlaceCity;

class BookingPlaceTouchListener implements View.OnTouchListener {
	
	final BookingActivity activity;
	
	BookingPlaceTouchListener(BookingActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_UP) {
			this.activity.existPlaceCities = this.activity.db.findAll(ExistPlaceCity.class);
			if(this.activity.existPlaceCities==null||this.activity.existPlaceCities.size()<=0){
				this.activity.loadExistingPlaceCity();
			}
			// Runs whether or not a fetch was started.
			this.activity.citySpinner.performClick();
		}
		return true;
	}
}
