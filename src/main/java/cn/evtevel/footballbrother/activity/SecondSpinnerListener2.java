/*
 * Reloads the booking activity's shops whenever the attached selector reports a selection,
 * including the initial one on layout; clearing the selection does nothing.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.AdapterView;

class SecondSpinnerListener2 implements AdapterView.OnItemSelectedListener {
	final BookingActivity activity;

	SecondSpinnerListener2(BookingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		
		activity.loadShops();
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
}
