/*
 * Reloads the league list from page 1 and installs a fresh LeagueAdapter over the returned list.
 * Resetting page here makes a following LeagueLoadMoreTask request page 2. onPostExecute replaces
 * the fragment's leagueInfos reference and its adapter rather than editing the old list.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.AsyncTask;

import cn.evtevel.footballbrother.bean.LeagueBean;
import cn.evtevel.footballbrother.protocol.LeagueListProtocol;
import cn.evtevel.footballbrother.utils.Constant;

/**
 * 下拉刷新，异步加载原始数据
 * */
public class LeagueRefreshTask extends AsyncTask<String, Void, LeagueBean> 
{
	final LeagueFragment leagueFragment;

	public LeagueRefreshTask(LeagueFragment leagueFragment)
	{
		this.leagueFragment = leagueFragment;
	}

	@Override
	protected LeagueBean doInBackground(String... arg0) 
	{
		//需要动态赋值该页面
		leagueFragment.page = 1;
		// leagueType carries the page number as a string, and that string is what
		// LeagueListProtocol is built with.
		leagueFragment.leagueType = String.valueOf(leagueFragment.page);
		leagueFragment.leagueProtocol = new LeagueListProtocol(leagueFragment.leagueType);
		LeagueBean data = leagueFragment.leagueProtocol.getData(Constant.CACHE_TIME_NO);

		return data;
	}

	@Override
	protected void onPostExecute(LeagueBean data) 
	{	
		//下拉刷新完毕
		leagueFragment.listView.onRefreshComplete();

		//初始化listview
		leagueFragment.leagueInfos = data.data;
		// A new adapter is created over the new list because the old adapter still references the
		// previous list object.
		leagueFragment.adapter = new LeagueAdapter(leagueFragment, leagueFragment.context , leagueFragment.leagueInfos);
		//listView初始始化Adapter
		leagueFragment.listView.setAdapter(leagueFragment.adapter);
	}
}
