/*
 * Refreshes the challenge list on the handler's thread for any message; the what code is ignored,
 * so ChallengeLoadThread's 99 is only a trigger.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;

class ChallengeHandler extends Handler {
	
	final ChallengeActivity activity;
	
	ChallengeHandler(ChallengeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
			activity.listAdapter.notifyDataSetChanged();
	}
}
