/*
 * When the finger lifts over the province spinner, it records the province touch mode and loads
 * the province list. Every touch is consumed, so the spinner's default opening is skipped.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.MotionEvent;
import android.view.View;

import cn.evtevel.footballbrother.utils.Constant;

class ProvinceTouchListener implements View.OnTouchListener {
	final VenueMapFragment owner;
	ProvinceTouchListener(VenueMapFragment owner){
		this.owner = owner;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getActionMasked() != MotionEvent.ACTION_UP) return true;
		owner.touchModel = Constant.TOUCH_MODEL_PROVINCE;
		owner.loadProvinces();
		return true;
	}
	
}
