/*
 * UI-thread refresh after the user is removed from a group. It updates the unread badge, refreshes
 * chat history when unusedIndex is 0 and calls GroupsActivity.onResume if that activity is on top.
 * It then refreshes the group through TeamGroupUtils.
 */
package cn.evtevel.footballbrother.im.activity;

import com.easemob.util.EMLog;

import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;

class RemovedUserRefreshRunnable implements Runnable {
	final GroupChangeListener parent;
	private final String groupId;

	RemovedUserRefreshRunnable(GroupChangeListener groupChangeListener,
			String groupId) {
		this.parent = groupChangeListener;
		this.groupId = groupId;
	}

	@Override
	public void run() {
		// Any exception is logged with its message and swallowed, so a failure in an earlier step
		// skips the later ones, including refreshGroup.
		try {
			parent.activity.updateUnreadLabel();
			if (parent.activity.unusedIndex == 0) {
				parent.activity.chatHistoryFragment.refresh();
			}
			String currentActivityName = NetworkUtils
					.getTopActivityName(parent.activity);
			if (currentActivityName.equals(GroupsActivity.class.getName())) {
				GroupsActivity.instance.onResume();
			}
			TeamGroupUtils.refreshGroup(parent.activity, groupId);
		} catch (Exception e) {
			EMLog.e("MainActivity",
					"refresh exception " + e.getMessage());
		}
	}
}
