/*
 * When the finger lifts over the city spinner, it reads the stored ExistPlaceCity rows from the
 * local database and starts a load if there are none, before opening the spinner. Every touch is
 * consumed, so only this path opens it.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.MotionEvent;
import android.view.View;

import cn.evtevel.footballbrother.bean.ExistPlaceCity;

class ExistPlaceTouchListener implements View.OnTouchListener {
	final VenueMapFragment owner;
	ExistPlaceTouchListener(VenueMapFragment owner){
		this.owner = owner;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.existPlaceCities = owner.database.findAll(ExistPlaceCity.class);
			if(owner.existPlaceCities==null||owner.existPlaceCities.size()<=0){
				owner.loadExistingPlaceCities();
			}
			owner.citySpinner.performClick();  
		}
		return true;
	}

}
