/*
 * Click listener that calls the booking activity's back method for any click on the view it is set
 * on.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class BookingBackListener implements View.OnClickListener {
	final BookingActivity activity;

	BookingBackListener(BookingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.back();
	}
}
