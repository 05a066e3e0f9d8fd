/*
 * Switches to the map page: sets index to 1, resumes the map view and refreshes its markers before
 * changView shows mapPage.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class BookingTabClickListener implements View.OnClickListener {
	
	final BookingActivity activity;
	
	BookingTabClickListener(BookingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.index = 1;
		this.activity.mapView.onResume();
		this.activity.refreshMarkers();
		this.activity.changView(this.activity.mapPage);
	}
}
