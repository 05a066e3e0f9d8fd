/*
 * Pull-to-refresh listener for the nearby-place list. Pulling down stamps the current time as the
 * last-updated label, clears the loaded places and reloads from page 1. Pulling up loads the next
 * page.
 */
package cn.evtevel.footballbrother.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class NearByPlaceRefreshListener implements OnRefreshListener2<ListView> {
	
	final NearByPlaceActivity activity;
	
	NearByPlaceRefreshListener(NearByPlaceActivity activity){
		this.activity=activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(activity, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		activity.listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		activity.placeList.clear();
		activity.pageNo = 1;
		activity.loadPlaces(activity.pageNo);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// pageNo is raised before loading, so after page 1 this requests page 2.
		activity.pageNo++;
		activity.loadPlaces(activity.pageNo);
	}

}
