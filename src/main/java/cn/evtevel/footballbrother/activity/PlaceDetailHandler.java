/*
 * Main-thread handler for the place detail screen. On message 101 it adds loadingPage3 to the
 * content frame, shows it and, if an adapter exists, tells fetchTask that its data changed.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;

class PlaceDetailHandler extends Handler {
	final MyPlaceDetailActivity activity;

	PlaceDetailHandler(MyPlaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 101) {
			activity.contentFrame.addView(activity.loadingPage3);
			if (activity.loadingPage3 != null) {
				activity.loadingPage3.show();
			}

			if (activity.fetchTask != null) {
				activity.fetchTask.notifyDataSetChanged();
			}
		}
	}
}
