/*
 * Applies show or hide requests for the registration content layout. With what 1, arg1 1 makes the
 * layout VISIBLE and any other arg1 makes it GONE, while other what values only reach the
 * superclass.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class RegistVisibilityHandler extends Handler {
	final NewRegistActivity activity;

	RegistVisibilityHandler(NewRegistActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			int showOrHide = msg.arg1;
			if (showOrHide == 1) {
				activity.contentLayout.setVisibility(View.VISIBLE);
			} else {
				activity.contentLayout.setVisibility(View.GONE);
			}
			break;

		}

		super.handleMessage(msg);
	}
}
