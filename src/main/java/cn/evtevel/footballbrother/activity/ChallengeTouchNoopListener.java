/*
 * Returns false for every touch event, leaving touch handling to the view as if no listener were
 * set.
 */
package cn.evtevel.footballbrother.activity;

import android.view.MotionEvent;
import android.view.View;

class ChallengeTouchNoopListener implements View.OnTouchListener {

	final ChallengeActivity activity;
	
	ChallengeTouchNoopListener(ChallengeActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
