/*
 * When the finger lifts, saves jsSeekBar's progress as a whole percentage of its max into jsValue
 * of PowerNumChooseActivity.
 */
package cn.evtevel.footballbrother.activity;

import android.view.MotionEvent;
import android.view.View;

class PowerNumTouchListener2 implements View.OnTouchListener {
	final PowerNumChooseActivity activity;

	PowerNumTouchListener2(PowerNumChooseActivity powerNumChooseActivity) {
		this.activity = powerNumChooseActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// Multiplying before dividing keeps precision: 7 of 20 gives 700 / 20 = 35.
			activity.jsValue = activity.jsSeekBar.getProgress() * 100 / activity.jsSeekBar.getMax();
			break;

		default:
			break;
		}

		return false;
	}

}
