/*
 * Handler for RealTimeActivity. Code 101 replaces the frame's content with loadingPage6 and shows
 * it. Code 1 ends the list's pull-to-refresh. Other codes are ignored.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;

class RealTimeHandler extends Handler {
	final RealTimeActivity activity;

	RealTimeHandler(RealTimeActivity realTimeActivity) {
		this.activity = realTimeActivity;
	}

	@Override
	public void handleMessage(android.os.Message msg) {
		if (msg.what == 101) {
			activity.frame.removeAllViews();
			activity.frame.addView(activity.loadingPage6);
			if (activity.loadingPage6 != null) {
				activity.loadingPage6.show();
			}
			return;
		} else if (msg.what == 1) {
			activity.listView.onRefreshComplete();
		}
	};
}
