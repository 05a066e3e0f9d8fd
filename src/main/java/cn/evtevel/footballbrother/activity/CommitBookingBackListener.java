/*
 * Forwards a click to the booking screen's back method, which holds the actual leave-screen logic.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class CommitBookingBackListener implements View.OnClickListener {
	
	final CommitBookingActivity activity;
	
	CommitBookingBackListener(CommitBookingActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.back();
	}

}
