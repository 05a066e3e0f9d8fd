/*
 * When the finger lifts, saves jgSeekBar's progress as a whole percentage of its max into jgValue
 * of PowerNumChooseActivity.
 */
package cn.evtevel.footballbrother.activity;

import android.view.MotionEvent;
import android.view.View;

class PowerNumTouchListener1 implements View.OnTouchListener {
	final PowerNumChooseActivity activity;

	PowerNumTouchListener1(PowerNumChooseActivity powerNumChooseActivity) {
		this.activity = powerNumChooseActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// Multiplying before dividing keeps precision: 37 of 50 gives 3700 / 50 = 74.
			activity.jgValue = activity.jgSeekBar.getProgress() * 100 / activity.jgSeekBar.getMax();
			break;

		default:
			break;
		}

		return false;
	}

}
