/*
 * Makes the view visible on each focus change, whether focus was gained or lost; hasFocus is not
 * read.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class ChallengeFocusListener implements View.OnFocusChangeListener {
	
	final ChallengeActivity activity;
	
	ChallengeFocusListener(ChallengeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		v.setVisibility(View.VISIBLE);
	}
}
