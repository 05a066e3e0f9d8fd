/*
 * Sends a request to join the activity's teamId, with the given reason, on a worker thread. It
 * then hands the UI update to a success or failure runnable through runOnUiThread.
 */
package cn.evtevel.footballbrother.activity;

import com.easemob.chat.EMChatManager;

class ApplyJoinGroupThread extends Thread {
	final AddTeamInformationActivity activity;
	private final String joinReason;

	ApplyJoinGroupThread(AddTeamInformationActivity activity, String reason) {
		this.activity = activity;
		this.joinReason = reason;
	}

	public void run() {

		try {
			EMChatManager.getInstance().applyJoinToGroup(activity.teamId,
					joinReason);
			activity.runOnUiThread(new ApplyJoinSuccessRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(new DismissToastRunnable(this));
		}
	}
}
