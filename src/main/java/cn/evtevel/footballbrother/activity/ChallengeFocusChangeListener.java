/*
 * Forces the view visible on every focus change, gained or lost, and writes a fixed marker line to
 * the error log with an empty tag.
 */
package cn.evtevel.footballbrother.activity;

import android.util.Log;
import android.view.View;

class ChallengeFocusChangeListener implements View.OnFocusChangeListener {
	
	final ChallengeActivity activity;
	
	ChallengeFocusChangeListener(ChallengeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		v.setVisibility(View.VISIBLE);
		Log.e("", "aaaaaaaaaaaaaaaaaaaaaaaa+222222222");
	}
}
