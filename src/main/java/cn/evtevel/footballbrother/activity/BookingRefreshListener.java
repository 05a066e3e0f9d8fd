/*
 * Passes the pull-to-refresh gesture on the booking screen to BookingActivity.refreshNetworkState
 * and keeps no state of its own.
 */
package cn.evtevel.footballbrother.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新监听
 */
class BookingRefreshListener implements PullToRefreshBase.OnRefreshListener {

	BookingRefreshListener(BookingActivity bookingactivity) {
		activity = bookingactivity;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		activity.refreshNetworkState();
	}

	final BookingActivity activity;
}
