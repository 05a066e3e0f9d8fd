/*
 * Passes the tapped item's position straight to selectColor, leaving it to the activity to decide
 * what that position means.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.AdapterView;

class CommitBookingItemClickListener implements AdapterView.OnItemClickListener {

	final CommitBookingActivity activity;

	CommitBookingItemClickListener(CommitBookingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.selectColor(position);
	}
}
