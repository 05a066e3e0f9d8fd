/*
 * Handler for the news screen: what 0 moves the banner pager to currentIndex, what 100 ends the
 * list's pull-to-refresh, and other codes are ignored.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Handler;

class TopLineHandler extends Handler {
	final TopLineFragment fragment;
	TopLineHandler(TopLineFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void handleMessage(android.os.Message msg) {
		if (msg.what == 0) {//滑动图片
			fragment.viewPager.setCurrentItem(fragment.currentIndex);
		}  else if (msg.what == 100) {//刷新新闻
			fragment.listView.onRefreshComplete();								
		}
	}
}
