/*
 * Returns false for every touch, so the event is not consumed and the view's normal touch handling
 * still runs.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.MotionEvent;
import android.view.View;

class FightingTouchListener implements View.OnTouchListener {

	final FightingFragment owner;

	FightingTouchListener(FightingFragment fragment) {
		owner = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		return false;
	}

}
