/*
 * When the finger lifts, saves llSeekBar's progress as a whole percentage of its max into llValue
 * of PowerNumChooseActivity.
 */
package cn.evtevel.footballbrother.activity;

import android.view.MotionEvent;
import android.view.View;

class PowerNumTouchListener5 implements View.OnTouchListener {
	final PowerNumChooseActivity activity;

	PowerNumTouchListener5(PowerNumChooseActivity powerNumChooseActivity) {
		this.activity = powerNumChooseActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// Multiplying before dividing keeps precision: 1 of 3 gives 100 / 3 = 33, truncated.
			activity.llValue = activity.llSeekBar.getProgress() * 100 / activity.llSeekBar.getMax();
			break;

		default:
			break;
		}

		return false;
	}

}
