/*
 * On any message, refills the activity's teamGroups from TeamGroupUtils.getTeamGroups and notifies
 * the adapter. msg.what is not checked, so 99 from TeamListLoadRunnable and any other code trigger
 * the same reload.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;

import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;

class TeamListRefreshHandler extends Handler {
	final NowBelongTeamActivity activity;

	TeamListRefreshHandler(NowBelongTeamActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		activity.teamGroups.clear();
		activity.teamGroups.addAll(TeamGroupUtils.getTeamGroups(activity.activity));
		activity.teamAdapter.notifyDataSetChanged();
	}
}
