/*
 * Returns false for every touch, so the event is not consumed and the view's normal touch handling
 * still runs.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.MotionEvent;
import android.view.View;

class FightingSecondTouchListener implements View.OnTouchListener {

	final FightingFragment owner;

	FightingSecondTouchListener(FightingFragment fragment) {
		owner = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		return false;
	}

}
