/*
 * When the finger lifts, saves fsSeekBar's progress as a whole percentage of its max into fsValue
 * of PowerNumChooseActivity.
 */
package cn.evtevel.footballbrother.activity;

import android.view.MotionEvent;
import android.view.View;

class PowerNumTouchListener4 implements View.OnTouchListener {
	final PowerNumChooseActivity activity;

	PowerNumTouchListener4(PowerNumChooseActivity powerNumChooseActivity) {
		this.activity = powerNumChooseActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// Multiplying before dividing keeps precision: 45 of 60 gives 4500 / 60 = 75.
			activity.fsValue = activity.fsSeekBar.getProgress() * 100 / activity.fsSeekBar.getMax();
			break;

		default:
			break;
		}

		return false;
	}

}
