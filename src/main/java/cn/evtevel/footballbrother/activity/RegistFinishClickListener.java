/*
 * Finishes RegistActivity when its registered view is clicked, leaving the registration screen.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class RegistFinishClickListener implements View.OnClickListener {
	final RegistActivity activity;
	RegistFinishClickListener(final RegistActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
