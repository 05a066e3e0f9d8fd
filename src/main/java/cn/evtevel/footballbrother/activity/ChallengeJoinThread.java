/*
 * Calls applyJoinToGroup for the activity's easeGroupId on a worker thread, passing the
 * constructor's groupId string as the second argument. It then posts a success or failure runnable
 * to the UI thread.
 */
package cn.evtevel.footballbrother.activity;

import com.easemob.chat.EMChatManager;

class ChallengeJoinThread extends Thread {
	final NewTeamInformationActivity2 activity;
	private final String groupId;

	ChallengeJoinThread(NewTeamInformationActivity2 activity, String groupId) {
		this.activity = activity;
		this.groupId = groupId;
	}

	public void run() {

		try {
			EMChatManager.getInstance().applyJoinToGroup(activity.easeGroupId,
					groupId);
			activity.runOnUiThread(new ChallengeJoinSuccessRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(new ChallengeJoinFailRunnable(this));
		}
	}

}
