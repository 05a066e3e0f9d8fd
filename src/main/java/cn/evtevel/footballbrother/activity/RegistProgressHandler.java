/*
 * Shows or hides RegistActivity's form on the main thread. A message with what 1 and arg1 1 makes
 * the form visible, and what 1 with any other arg1 hides it; other what values change nothing.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class RegistProgressHandler extends Handler{
	final RegistActivity activity;
	RegistProgressHandler(final RegistActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(final Message msg) {
        switch (msg.what) {
        case 1:
            if (msg.arg1 == 1) {
            	activity.formLayout.setVisibility(View.VISIBLE);
            } else {
                activity.formLayout.setVisibility(View.GONE);
            }
            break;
        }
        super.handleMessage(msg);
    }
}
