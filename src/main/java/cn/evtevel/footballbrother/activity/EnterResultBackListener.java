/*
 * Click handler that finishes EnterResultActivity, returning to the screen that started it.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class EnterResultBackListener implements View.OnClickListener {

	final EnterResultActivity activity;

	EnterResultBackListener(EnterResultActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.finish();
	}
}
