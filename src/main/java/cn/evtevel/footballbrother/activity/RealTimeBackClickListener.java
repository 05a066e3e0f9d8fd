/*
 * Closes the real-time screen: a click on the view this listener is attached to finishes
 * RealTimeActivity.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class RealTimeBackClickListener implements View.OnClickListener {
	final RealTimeActivity activity;
	RealTimeBackClickListener(RealTimeActivity activity) {
		this.activity = activity;
	}

	public void onClick(final View v) {
		activity.finish();
	}
}
