/*
 * Click listener that sends every click on its view to the booking activity's back method.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class BookingBackClickListener implements View.OnClickListener {
	final BookingActivity activity;

	BookingBackClickListener(BookingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.back();
	}

}
