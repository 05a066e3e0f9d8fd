/*
 * Background thread run when a join application is declined. It fetches the group's team record
 * without using the cache. If a team is present, it records a BEREFUSED InviteMessage with the
 * team name, flag image, decliner and reason through handleNewInvite. It then posts
 * DeclineRefreshRunnable to the UI thread, even if the lookup failed.
 */
package cn.evtevel.footballbrother.im.activity;

import android.util.Log;

import cn.evtevel.footballbrother.bean.TeamBean;
import cn.evtevel.footballbrother.im.domain.InviteMessage;
import cn.evtevel.footballbrother.im.domain.InviteMessage.InviteMesageStatus;
import cn.evtevel.footballbrother.protocol.TeamProtocol;
import cn.evtevel.footballbrother.utils.Constant;

class DeclineInviteThread extends Thread {
	final GroupChangeListener parent;
	private final String groupId;
	private final String decliner;
	private final String reason;

	DeclineInviteThread(GroupChangeListener groupChangeListener, String groupId,
			String decliner, String reason) {
		this.parent = groupChangeListener;
		this.groupId = groupId;
		this.decliner = decliner;
		this.reason = reason;
	}

	@Override
	public void run() {
		try {
			TeamProtocol teamPro = new TeamProtocol(groupId);
			TeamBean teamBeanNew = teamPro.getData(Constant.CACHE_TIME_NO);

			// A null team skips the message. A null TeamBean throws and is caught, so neither case
			// stops the UI refresh posted below.
			if (teamBeanNew.team != null) {
				InviteMessage inviteMsg = new InviteMessage();
				inviteMsg.setGroupId(groupId);
				inviteMsg.setGroupName(teamBeanNew.team.tname);
				inviteMsg.setTouxiangurl(teamBeanNew.team.flagurl);
				inviteMsg.setFrom(decliner);
				inviteMsg.setTime(System.currentTimeMillis());
				Log.d("MainActivity", decliner + "拒绝了你的入队请求" + reason);
				inviteMsg.setStatus(InviteMesageStatus.BEREFUSED);
				inviteMsg.setReason(reason);
				parent.activity.handleNewInvite(inviteMsg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		parent.activity.runOnUiThread(new DeclineRefreshRunnable(this));
	}
}
