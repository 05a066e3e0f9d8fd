/*
 * Starts a fresh city download when the list is pulled; the indicator stays until
 * onRefreshComplete is called, as CityListCallback does on success and failure.
 */
package cn.evtevel.footballbrother.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CityRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	
	final CityActivity activity;
	
	CityRefreshListener(CityActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.requestCities();
	}
}
