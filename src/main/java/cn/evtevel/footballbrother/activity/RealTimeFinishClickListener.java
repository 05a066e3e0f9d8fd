/*
 * Finishes RealTimeActivity on click, the same behavior as RealTimeBackClickListener, for
 * whichever view registers it.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class RealTimeFinishClickListener implements View.OnClickListener {
	final RealTimeActivity activity;
	RealTimeFinishClickListener(final RealTimeActivity activity) {
		this.activity = activity;
	}

	public void onClick(final View v) {
		activity.finish();
	}
}
