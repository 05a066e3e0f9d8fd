/*
 * On each pull of the booking list, this listener writes the current date and time into the
 * loading header's last-updated label and then asks the activity to reload its places.
 */
package cn.evtevel.footballbrother.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BookingRefreshListener2 implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	final BookingActivity activity;

	BookingRefreshListener2(BookingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Date and time with abbreviated month and weekday names, formatted for the device locale.
		String label = DateUtils.formatDateTime(activity.context,
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy()
				.setLastUpdatedLabel(label);
		// Do work to refresh the list here.
		activity.loadPlaces();
	} // end onRefresh

}
