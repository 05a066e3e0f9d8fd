/*
 * Reloads the first news page in the background, then on the UI thread replaces the contents of
 * newsList with it, refreshes the adapter and ends the pull-to-refresh. Resetting pageIndex to 1
 * makes a later load-more continue from page 2.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.AsyncTask;

import cn.evtevel.footballbrother.bean.NewsnoticBean;
import cn.evtevel.footballbrother.protocol.NewsnoticProtocol;

import java.util.List;

public class RefreshNewsTask extends AsyncTask {
	final TopLineFragment fragment;
	public RefreshNewsTask(TopLineFragment fragment){
		this.fragment=fragment;
	}
	protected NewsnoticBean fetchNews(String... params){
		fragment.pageIndex=1;
		return new NewsnoticProtocol(fragment.pageIndex+"","1").readCache();
	}
	protected void updateNews(NewsnoticBean news){
		// A failed request ends the refresh and keeps the list; news.data must be non-null here.
		if(news==null){
			fragment.listView.onRefreshComplete();
			return;
		}
		List<NewsnoticBean.NewsNotic> datas =news.data;
		// Clearing and refilling keeps the same list object, so anything holding newsList sees the
		// new rows.
		fragment.newsList.clear();
		fragment.newsList.addAll(datas);
		fragment.newsAdapter.notifyDataSetChanged();
		fragment.listView.onRefreshComplete();
	}
	@Override
	protected Object doInBackground(Object... arg0) {
		return fetchNews();
	}
	@Override
	protected void onPostExecute(Object res){
		updateNews((NewsnoticBean) res);
	}
}
