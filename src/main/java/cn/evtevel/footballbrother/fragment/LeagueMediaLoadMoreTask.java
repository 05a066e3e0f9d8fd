/*
 * Fetches the next page of league media in the background and appends it to the fragment's
 * mediaList. The shared page counter is advanced before the request. A null result steps it back,
 * so the next pull asks for the same page again. An empty page leaves it advanced and shows a
 * no-more-data toast. Every path of onPostExecute ends the grid's refresh animation.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.evtevel.footballbrother.bean.LeagueMediaBean;
import cn.evtevel.footballbrother.bean.LeagueMediaBean.LeagueMedia;
import cn.evtevel.footballbrother.protocol.LeagueMediaProtocol;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.List;

/**
	 * 异步加载原始数据
	 * */
	public class LeagueMediaLoadMoreTask extends AsyncTask<String, Void, LeagueMediaBean> 
	{	
		final LeagueMediaFragment leagueMediaFragment;

		public LeagueMediaLoadMoreTask(LeagueMediaFragment leagueMediaFragment)
		{
			this.leagueMediaFragment = leagueMediaFragment;
		}

		@Override
		protected LeagueMediaBean doInBackground(String... params) 
		{	
			// Example: page 1 becomes 2 and page "2" is requested. If data comes back null, it
			// returns to 1. If the page is empty, it stays 2, so the next pull asks for page 3.
			leagueMediaFragment.page++;
			LeagueMediaProtocol leagueMediaProtocol = new LeagueMediaProtocol(leagueMediaFragment.page+"",leagueMediaFragment.compeId);
			LeagueMediaBean data = leagueMediaProtocol.getData(Constant.CACHE_TIME_SHORT);
			return data;
		}

		@Override
		protected void onPostExecute(LeagueMediaBean data) 
		{
			
			if(data == null)
			{
				leagueMediaFragment.page--;
				leagueMediaFragment.pullToRefreshGridView.onRefreshComplete();
				return;
			}
			List<LeagueMedia> more = data.data;
			// Only a non-empty page changes the list, so notifyDataSetChanged is skipped when
			// nothing was added.
			if(more.size()>0)
			{
				leagueMediaFragment.mediaList.addAll(more);
				
				//数据更新
				leagueMediaFragment.adapter.notifyDataSetChanged();
				//加载更多完毕
				leagueMediaFragment.pullToRefreshGridView.onRefreshComplete();
			}else{
				//加载更多完毕
				leagueMediaFragment.pullToRefreshGridView.onRefreshComplete();
				Toast.makeText(leagueMediaFragment.mActivity, "没有更多数据..", Toast.LENGTH_SHORT).show();
			}
		}
	}
