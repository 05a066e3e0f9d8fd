/*
 * Logs a fixed marker line for every touch event and returns false, so the view still handles the
 * touch as it would without this listener.
 */
package cn.evtevel.footballbrother.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class ChallengeTouchListener implements View.OnTouchListener {
	
	final ChallengeActivity activity;
	
	ChallengeTouchListener(ChallengeActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Log.e("", "aaaaaaaaaaaaaaaaaaaaaaaa+111111111");
		return false;
	}

}
