/*
 * Reacts to the league list's pull gestures. Pulling down writes the current date and time into
 * the header's last-updated label and runs LeagueRefreshTask, which reloads page 1. Pulling up
 * runs LeagueLoadMoreTask, which appends the next page. Both gestures check network availability
 * first. When offline, each posts message 1 to the fragment's handler after 30 ms and shows a
 * network-unavailable toast instead of starting a task.
 */
package cn.evtevel.footballbrother.fragment;

import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import cn.evtevel.footballbrother.im.utils.NetworkUtils;

/**
 * PulllistView下拉刷新以及上拉加载的事件监听器
 * */
class LeagueRefreshListener implements OnRefreshListener2<ListView>
{

	/**
	 * Owning fragment; both tasks read and write its page counter, list, adapter and list view.
	 */
	final LeagueFragment leagueFragment;
	private PullToRefreshListView refreshListView;




	public LeagueRefreshListener(LeagueFragment leagueFragment, PullToRefreshListView refreshListView)
	{
		this.leagueFragment = leagueFragment;
		this.refreshListView = refreshListView;
	}



	//下拉刷新 时会触发的方法
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		// FORMAT_ABBREV_ALL shortens month and weekday names, so the label fits the header, and
		// the label is set before any network check, so it updates even when offline.
		String label = DateUtils.formatDateTime(leagueFragment.mActivity.getApplication(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
				| DateUtils.FORMAT_SHOW_DATE
				| DateUtils.FORMAT_ABBREV_ALL);
		leagueFragment.listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		if(NetworkUtils.isNetworkAvailable(leagueFragment.mActivity))
		{
			new LeagueRefreshTask(leagueFragment).execute();
		}else{
			leagueFragment.handler.sendEmptyMessageDelayed(1, 30);
			Toast.makeText(leagueFragment.mActivity, "当前网络链接不可用..请检查网络..", Toast.LENGTH_SHORT).show();
		}
	}

	//上拉加载 时会触发的方法
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView){
		// The label is not changed on an upward pull; only the downward pull stamps the time.
		if(NetworkUtils.isNetworkAvailable(leagueFragment.mActivity))
		{
			new LeagueLoadMoreTask(leagueFragment).execute();
		}else{
			leagueFragment.handler.sendEmptyMessageDelayed(1, 30);
			Toast.makeText(leagueFragment.mActivity, "当前网络链接不可用..请检查网络..", Toast.LENGTH_SHORT).show();
		}
	}



}
