/*
 * When the finger lifts, saves nlSeekBar's progress as a whole percentage of its max into nlValue
 * of PowerNumChooseActivity.
 */
package cn.evtevel.footballbrother.activity;

import android.view.MotionEvent;
import android.view.View;

class PowerNumTouchListener3 implements View.OnTouchListener {
	final PowerNumChooseActivity activity;

	PowerNumTouchListener3(PowerNumChooseActivity powerNumChooseActivity) {
		this.activity = powerNumChooseActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// Multiplying before dividing keeps precision: 3 of 8 gives 300 / 8 = 37, truncated.
			activity.nlValue = activity.nlSeekBar.getProgress() * 100 / activity.nlSeekBar.getMax();
			break;

		default:
			break;
		}

		return false;
	}

}
