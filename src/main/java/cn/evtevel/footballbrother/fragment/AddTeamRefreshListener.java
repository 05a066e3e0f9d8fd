/*
 * Handles the add-team list's pull gestures. A downward pull stamps the current date and time as
 * the header's last-updated label, puts the list into its refreshing state and starts
 * AddTeamFirstPageTask. An upward pull starts AddTeamMoreTask. Before starting a task, both
 * gestures check network availability. When offline, neither starts a task: each posts message 1
 * to the fragment's handler after 30 ms and shows a network-unavailable toast.
 */
package cn.evtevel.footballbrother.fragment;

import android.text.format.DateUtils;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

import cn.evtevel.footballbrother.im.utils.NetworkUtils;

	class AddTeamRefreshListener implements OnRefreshListener2
	{

		/**
		 * Owning fragment; the listener reads its activity, list view and handler directly.
		 */
		final AddTeamFragment addTeamFragment;

		AddTeamRefreshListener(AddTeamFragment addTeamFragment)
		{
			this.addTeamFragment = addTeamFragment;
		}

		//下拉刷新
		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) 
		{
			String label = DateUtils.formatDateTime(addTeamFragment.mActivity,
					System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
					| DateUtils.FORMAT_SHOW_DATE
					| DateUtils.FORMAT_ABBREV_ALL);
			addTeamFragment.listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			addTeamFragment.listView.setRefreshing();
			
			if(NetworkUtils.isNetworkAvailable(addTeamFragment.mActivity))
			{
				new AddTeamFirstPageTask(addTeamFragment).execute();
			}else{
				// Message 1 is sent instead of starting a task, so the fragment's handler is left
				// to deal with the pull that found no network.
				addTeamFragment.handler.sendEmptyMessageDelayed(1, 30);
				Toast.makeText(addTeamFragment.mActivity, "当前网络链接不可用..请检查网络..", Toast.LENGTH_SHORT).show();
			}
		}
		
		//上拉加载
		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) 
		{
			if(NetworkUtils.isNetworkAvailable(addTeamFragment.mActivity))
			{
				new AddTeamMoreTask(addTeamFragment).execute();
			}else{
				addTeamFragment.handler.sendEmptyMessageDelayed(1, 30);
				Toast.makeText(addTeamFragment.mActivity, "当前网络链接不可用..请检查网络..", Toast.LENGTH_SHORT).show();
			}
		}
	}
