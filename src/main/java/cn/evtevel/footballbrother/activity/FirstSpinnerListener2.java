/*
 * Reloads the booking activity's places each time the attached selector reports a selection;
 * clearing the selection does nothing.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.AdapterView;

class FirstSpinnerListener2 implements AdapterView.OnItemSelectedListener {
	final BookingActivity activity;

	FirstSpinnerListener2(BookingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		// Android also delivers a selection when the spinner is first laid out, so this runs once
		// without user input.
		activity.loadPlaces();
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
}
