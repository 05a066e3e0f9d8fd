/*
 * UI-thread refresh after a group is dissolved. It does the same badge, chat history and
 * GroupsActivity refresh as the other group runnables, then calls TeamGroupUtils.refreshGroup with
 * the dissolved group's id.
 */
package cn.evtevel.footballbrother.im.activity;

import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;

class GroupDestroyRefreshRunnable implements Runnable {
	final GroupChangeListener parent;
	private final String groupId;

	GroupDestroyRefreshRunnable(GroupChangeListener groupChangeListener,
			String groupId) {
		this.parent = groupChangeListener;
		this.groupId = groupId;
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
		// Unlike RemovedUserRefreshRunnable, an exception here is not caught.
		TeamGroupUtils.refreshGroup(parent.activity, groupId);
	}
}
