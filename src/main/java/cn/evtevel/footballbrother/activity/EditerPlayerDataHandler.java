/*
 * On message 101 from EditerPlayerDataActivity, clears the container, adds the activity's loading
 * page and starts its show cycle. Any other message code is ignored.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;

class EditerPlayerDataHandler extends Handler {

	final EditerPlayerDataActivity activity;

	EditerPlayerDataHandler(EditerPlayerDataActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		if (message.what == 101) {
			this.activity.container.removeAllViews();
			this.activity.container.addView(this.activity.loadingPage);
			if (this.activity.loadingPage != null) {
				this.activity.loadingPage.show();
			}
		}
	}
}
