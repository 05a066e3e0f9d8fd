/*
 * News list click handler that opens TopLineDetailActivity, passing the clicked item's newurl as
 * the extra.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.evtevel.footballbrother.activity.TopLineDetailActivity;

class TopLineItemClickListener implements AdapterView.OnItemClickListener{
	final TopLineFragment fragment;
	TopLineItemClickListener(TopLineFragment fragment){
		this.fragment=fragment;
	}
	/**
	 * 跳转到新闻详情界面
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		int newPos;
		// The click position counts the header views of the wrapped ListView, so they are
		// subtracted to index newsList; with one header, position 3 becomes item 2.
		if(((ListView)fragment.listView.getRefreshableView()).getHeaderViewsCount()>0){
			newPos=position-((ListView)fragment.listView.getRefreshableView()).getHeaderViewsCount();
		}else{
			newPos = position;
		}
		
		Intent it = new Intent(fragment.mActivity, TopLineDetailActivity.class);
		it.putExtra("newurl", fragment.newsList.get(newPos).newurl);
		fragment.startActivity(it);
	}
}
