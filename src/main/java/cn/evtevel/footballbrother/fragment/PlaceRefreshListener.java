/*
 * Turns a pull-to-refresh gesture on the place list into a filtered reload using the current
 * district and type selections.
 */
package cn.evtevel.footballbrother.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PlaceRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final PlaceListFragment owner;

	PlaceRefreshListener(PlaceListFragment placeListFragment) {
		owner = placeListFragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		owner.loadPlacesByFilter();
	}

}
