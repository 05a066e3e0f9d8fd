/*
 * Forwards each pull-to-refresh gesture on the view it is registered with to refreshView() of the
 * VenueMapFragment given at construction.
 */
package cn.evtevel.footballbrother.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

/** 将下拉刷新转交给所在页面 */
class PullRefreshForwarder implements OnRefreshListener {
	final VenueMapFragment fragment;

	PullRefreshForwarder(VenueMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		fragment.refreshView();
	}
}
