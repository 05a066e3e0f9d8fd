/*
 * Main-thread handler for LeagueMediaFragment. Message 100 ends the grid's pull-to-refresh
 * animation; every other what value is ignored.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Handler;
import android.os.Message;

//刷新完毕
	class LeagueMediaHandler extends Handler
	{
		final LeagueMediaFragment leagueMediaFragment;

		LeagueMediaHandler(LeagueMediaFragment leagueMediaFragment)
		{
			this.leagueMediaFragment = leagueMediaFragment;
		}

		@Override
		public void handleMessage(Message msg)
		{
			if(msg.what == 100)
			{
				//刷新完毕
				leagueMediaFragment.pullToRefreshGridView.onRefreshComplete();
			}
		}
	}
