/*
 * When the finger lifts, saves sdSeekBar's progress as a whole percentage of its max into sdValue
 * of PowerNumChooseActivity.
 */
package cn.evtevel.footballbrother.activity;

import android.view.MotionEvent;
import android.view.View;

class PowerNumTouchListener6 implements View.OnTouchListener {
	final PowerNumChooseActivity activity;

	PowerNumTouchListener6(PowerNumChooseActivity powerNumChooseActivity) {
		this.activity = powerNumChooseActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			activity.sdValue = activity.sdSeekBar.getProgress() * 100 / activity.sdSeekBar.getMax();
			break;

		default:
			break;
		}

		// Returning false leaves the touch unconsumed, so the seek bar still handles dragging
		// itself.
		return false;
	}

}
