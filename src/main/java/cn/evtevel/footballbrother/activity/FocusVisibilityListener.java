/*
 * Focus handler that sets the view visible whenever its focus changes, whether focus was gained or
 * lost.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class FocusVisibilityListener implements View.OnFocusChangeListener {
	final MyPlaceDetailActivity activity;

	FocusVisibilityListener(MyPlaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		v.setVisibility(View.VISIBLE);

	}
}
