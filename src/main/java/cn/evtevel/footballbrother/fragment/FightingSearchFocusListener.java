/*
 * Makes the view visible on every focus change, whether focus is gained or lost.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class FightingSearchFocusListener implements View.OnFocusChangeListener {
	final FightingFragment owner;

	FightingSearchFocusListener(FightingFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		v.setVisibility(View.VISIBLE);

	}
}
