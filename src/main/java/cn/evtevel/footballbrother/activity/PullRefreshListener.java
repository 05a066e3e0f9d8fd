/*
 * Pull-to-refresh listener for PlaceDetailActivity. It stamps the current date and time as the
 * last-updated label and asks for the place details again.
 */
package cn.evtevel.footballbrother.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final PlaceDetailActivity activity;

	PullRefreshListener(PlaceDetailActivity placeDetailActivity) {
		this.activity = placeDetailActivity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The text follows the device locale. FORMAT_ABBREV_ALL shortens month and weekday names,
		// and both date and time are shown.
		String label = DateUtils.formatDateTime(activity.context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
				| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		activity.requestPlaceDetail();
	}

}
