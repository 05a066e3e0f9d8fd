/*
 * Loads the next news page in the background, then on the UI thread appends it to newsList,
 * refreshes the adapter and ends the pull-to-refresh. pageIndex is advanced before the request and
 * stepped back only when the result is null.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.evtevel.footballbrother.bean.NewsnoticBean;
import cn.evtevel.footballbrother.protocol.NewsnoticProtocol;

import java.util.List;

public class LoadMoreNewsTask extends AsyncTask{
	final TopLineFragment fragment;
	public LoadMoreNewsTask(TopLineFragment fragment){
		this.fragment=fragment;
	}
	protected NewsnoticBean fetchNextPage(String... arg0){
		fragment.pageIndex++;
		return new NewsnoticProtocol(fragment.pageIndex+"","1").readCache();
	}
	protected void appendNews(NewsnoticBean news){
		// A failed request ends the refresh and steps the page back, keeping the list.
		if(news==null){
			fragment.pageIndex--;
			fragment.listView.onRefreshComplete();
			return;
		}
		// An empty page also ends the refresh but keeps the advanced pageIndex, so the next
		// attempt asks for the page after it.
		if(news.data.size()==0){
			fragment.listView.onRefreshComplete();
			Toast.makeText(fragment.mActivity, "没有更多数据..", 0).show();
			return;
		}else{
			List<NewsnoticBean.NewsNotic> datas =news.data;
			fragment.newsList.addAll(datas);
			fragment.newsAdapter.notifyDataSetChanged();
			fragment.listView.onRefreshComplete();
		}		
	}
	
	@Override
	protected Object doInBackground(Object... arg0) {
		return fetchNextPage();
	}
	
	@Override
	protected void onPostExecute(Object res) {
		appendNews((NewsnoticBean) res);
	}
}
