/*
 * On every focus change, gained or lost, makes the view visible and writes a fixed message to the
 * error log.
 */
package cn.evtevel.footballbrother.fragment;

import android.util.Log;
import android.view.View;

class FightingDebugFocusListener implements View.OnFocusChangeListener {

	final FightingFragment owner;

	FightingDebugFocusListener(FightingFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		v.setVisibility(View.VISIBLE);
		Log.e("", "aaaaaaaaaaaaaaaaaaaaaaaa+222222222");
	}

}
