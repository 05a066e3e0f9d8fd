/*
 * Dispatches FriendCircleActivity's messages. 101 replaces the container's content with
 * loadingPage2 and starts its load cycle, and 100 ends the list's pull-to-refresh indicator. Other
 * codes are ignored.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;

class FriendCircleHandler extends Handler {

	final FriendCircleActivity activity;

	FriendCircleHandler(FriendCircleActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		if (message.what == 101) {
			this.activity.container.removeAllViews();
			this.activity.container.addView(this.activity.loadingPage2);
			if (this.activity.loadingPage2 != null) {
				this.activity.loadingPage2.show();
			}
		} else if (message.what == 100) {
			this.activity.listView.onRefreshComplete();
		}
	}
}
