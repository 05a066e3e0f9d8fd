/*
 * Reloads league media from page 1 for the fragment's compeId and replaces the contents of
 * mediaList with the result. Resetting the shared page counter means a following load-more
 * requests page 2. The existing list object is cleared and refilled in place rather than replaced,
 * so the adapter built over it keeps showing the current entries after notifyDataSetChanged.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.AsyncTask;

import cn.evtevel.footballbrother.bean.LeagueMediaBean;
import cn.evtevel.footballbrother.bean.LeagueMediaBean.LeagueMedia;
import cn.evtevel.footballbrother.protocol.LeagueMediaProtocol;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.List;

	/**
	 * 异步加载原始数据
	 * */
	public class LeagueMediaRefreshTask extends AsyncTask<String, Void, LeagueMediaBean> 
	{	
		final LeagueMediaFragment leagueMediaFragment;

		public LeagueMediaRefreshTask(LeagueMediaFragment leagueMediaFragment)
		{
			this.leagueMediaFragment = leagueMediaFragment;
		}

		@Override
		protected LeagueMediaBean doInBackground(String... params) 
		{	
			//刷新会将页号置位1
			leagueMediaFragment.page = 1;
			// The page number and compeId are passed to the protocol as strings, and getData
			// receives CACHE_TIME_SHORT.
			LeagueMediaProtocol leagueMediaProtocol = new LeagueMediaProtocol(leagueMediaFragment.page+"",leagueMediaFragment.compeId);
			LeagueMediaBean data = leagueMediaProtocol.getData(Constant.CACHE_TIME_SHORT);
			return data;
		}

		@Override
		protected void onPostExecute(LeagueMediaBean data) 
		{
			
			List<LeagueMedia> more = data.data;
			
			//清除原始数据
			leagueMediaFragment.mediaList.clear();
			leagueMediaFragment.mediaList.addAll(more);

			//下拉刷新完毕
			leagueMediaFragment.pullToRefreshGridView.onRefreshComplete();
			//数据更新
			leagueMediaFragment.adapter.notifyDataSetChanged();

		}
	}
