/*
 * Click handler that finishes ForgetActivity, so its back control leaves the screen.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class ForgetBackListener implements View.OnClickListener {

	final ForgetActivity activity;

	ForgetBackListener(ForgetActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.finish();
	}
}
