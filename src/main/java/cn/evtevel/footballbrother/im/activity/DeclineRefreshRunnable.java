/*
 * UI-thread refresh after a declined application, reaching the main activity through the decline
 * thread's listener. It updates the unread badge and refreshes chat history when unusedIndex is 0.
 * It re-runs GroupsActivity.onResume if that activity is on top.
 */
package cn.evtevel.footballbrother.im.activity;

import cn.evtevel.footballbrother.im.utils.NetworkUtils;

class DeclineRefreshRunnable implements Runnable {
	final DeclineInviteThread parent;

	DeclineRefreshRunnable(DeclineInviteThread declineInviteThread) {
		this.parent = declineInviteThread;
	}

	@Override
	public void run() {
		parent.parent.activity.updateUnreadLabel();
		if (parent.parent.activity.unusedIndex == 0) {
			parent.parent.activity.chatHistoryFragment.refresh();
		}
		String currentActivityName = NetworkUtils
				.getTopActivityName(parent.parent.activity);
		if (currentActivityName.equals(GroupsActivity.class.getName())) {
			GroupsActivity.instance.onResume();
		}
	}
}
