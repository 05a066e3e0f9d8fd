/*
 * Reloads the activity's places on every selection, whatever the position; position and id are not
 * read, and clearing the selection does nothing.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.AdapterView;

class BookingSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final BookingActivity activity;
	
	BookingSpinnerSelectedListener(BookingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		this.activity.loadPlaces();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
