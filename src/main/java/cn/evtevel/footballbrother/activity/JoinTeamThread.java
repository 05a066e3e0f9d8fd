/*
 * Calls applyJoinToGroup for the activity's teamId on a worker thread, with the constructor's
 * groupId as the second argument. It then posts the matching success or failure runnable to the UI
 * thread.
 */
package cn.evtevel.footballbrother.activity;

import com.easemob.chat.EMChatManager;

class JoinTeamThread extends Thread {
	final NewTeamInformationActivity activity;
	private final String groupId;

	JoinTeamThread(NewTeamInformationActivity activity, String groupId) {
		this.activity = activity;
		this.groupId = groupId;
	}

	public void run() {

		try {
			EMChatManager.getInstance().applyJoinToGroup(activity.teamId,
					groupId);
			activity.runOnUiThread(new JoinTeamSuccessRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(new JoinTeamFailRunnable(this));
		}
	}
}
