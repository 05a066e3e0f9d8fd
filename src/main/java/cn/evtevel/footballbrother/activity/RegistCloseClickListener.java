/*
 * Click handler that finishes the registration activity, whichever view triggered it.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class RegistCloseClickListener implements View.OnClickListener {
	final NewRegistActivity activity;

	RegistCloseClickListener(NewRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
