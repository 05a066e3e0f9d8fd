/*
 * When the finger lifts over the district spinner, it records the district touch mode, calls
 * onStartLoad, and opens the spinner itself. Every event returns true, so the spinner's own touch
 * handling never runs.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.MotionEvent;
import android.view.View;

import cn.evtevel.footballbrother.utils.Constant;

class DistrictTouchListener implements View.OnTouchListener {
	final VenueMapFragment owner;
	DistrictTouchListener(VenueMapFragment owner){
		this.owner = owner;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getActionMasked() != MotionEvent.ACTION_UP) return true;
		owner.touchModel = Constant.TOUCH_MODEL_DISTRICT;
		owner.onStartLoad();
		owner.districtSpinner.performClick();
		return true;
	}

}
