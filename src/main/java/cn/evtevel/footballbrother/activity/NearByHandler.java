/*
 * Main-thread handler for the nearby-people screen: on 101 it makes loadingPage4 the only content
 * of the frame and starts it again, and on 98 it ends the list's pull-to-refresh state.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;

class NearByHandler extends Handler {
	final NearByPeopleActivity activity;

	NearByHandler(NearByPeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 重新放入加载页面并显示
		if (msg.what == 101) {
			activity.contentFrame.removeAllViews();
			activity.contentFrame.addView(activity.loadingPage4);
			if (activity.loadingPage4 != null) {
				activity.loadingPage4.show();
			}
		} else if (msg.what == 98) {
			activity.listView.onRefreshComplete();
		}
	}
}
