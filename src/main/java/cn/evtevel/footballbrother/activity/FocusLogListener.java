/*
 * Focus handler that makes the view visible whenever its focus changes, whether gained or lost,
 * and writes a fixed error-level log line.
 */
package cn.evtevel.footballbrother.activity;

import android.util.Log;
import android.view.View;

class FocusLogListener implements View.OnFocusChangeListener {
	final MyPlaceDetailActivity activity;

	FocusLogListener(MyPlaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		v.setVisibility(View.VISIBLE);
		Log.e("", "aaaaaaaaaaaaaaaaaaaaaaaa+222222222");

	}

}
