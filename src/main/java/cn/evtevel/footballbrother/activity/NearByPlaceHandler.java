/*
 * Handler on the nearby-place screen that ends the list's pull-to-refresh when a message with what
 * 100 arrives. Any other message is ignored.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;

class NearByPlaceHandler extends Handler {

	final NearByPlaceActivity activity;

	NearByPlaceHandler(NearByPlaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 100) {
			activity.listView.onRefreshComplete();
		}
	}
}
