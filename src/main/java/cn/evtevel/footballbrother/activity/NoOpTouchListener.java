package cn.evtevel.footballbrother.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returns false, so the touch is not consumed and normal handling continues.
 */
class NoOpTouchListener implements View.OnTouchListener {
	final MyPlaceDetailActivity activity;

	NoOpTouchListener(MyPlaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
