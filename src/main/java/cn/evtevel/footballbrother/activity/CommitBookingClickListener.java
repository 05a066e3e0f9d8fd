/*
 * Forwards a click to the activity's submitBooking, which does the actual submission work.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class CommitBookingClickListener implements View.OnClickListener {

	final CommitBookingActivity activity;

	CommitBookingClickListener(CommitBookingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitBooking();
	}
}
