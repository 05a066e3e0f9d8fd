/*
 * Runs on the UI thread after a join application is accepted. It updates the main activity's
 * unread badge and refreshes the chat history fragment only when unusedIndex is 0. If
 * GroupsActivity is the top activity, it re-runs that activity's onResume.
 */
package cn.evtevel.footballbrother.im.activity;

import cn.evtevel.footballbrother.im.utils.NetworkUtils;

class AcceptRefreshRunnable implements Runnable {
	final GroupChangeListener parent;

	AcceptRefreshRunnable(GroupChangeListener groupChangeListener) {
		this.parent = groupChangeListener;
	}

	@Override
	public void run() {
		parent.activity.updateUnreadLabel();
		if (parent.activity.unusedIndex == 0) {
			parent.activity.chatHistoryFragment.refresh();
		}
		String currentActivityName = NetworkUtils
				.getTopActivityName(parent.activity);
		if (currentActivityName.equals(GroupsActivity.class.getName())) {
			GroupsActivity.instance.onResume();
		}
	}
}
