/*
 * Receives group events from the chat SDK for NewMainActivity and turns them into stored invite
 * records, local chat messages, notifications and UI refreshes. Profile and team lookups for
 * received and declined applications run on their own threads (ApplyJoinGroupThread,
 * DeclineInviteThread). Accepted applications and received invitations do their lookups inline on
 * the calling thread. Each UI change is passed to a Runnable posted with runOnUiThread, and those
 * runnables reach the activity through this listener's activity field.
 */
package cn.evtevel.footballbrother.im.activity;

import android.util.Log;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.FriendsListBean;
import cn.evtevel.footballbrother.bean.TeamBean;
import cn.evtevel.footballbrother.im.helper.ChatHelper;
import cn.evtevel.footballbrother.im.domain.InviteMessage;
import cn.evtevel.footballbrother.im.domain.InviteMessage.InviteMesageStatus;
import cn.evtevel.footballbrother.im.utils.ChatSessionUtils;
import cn.evtevel.footballbrother.protocol.FriendsListProtocol;
import cn.evtevel.footballbrother.protocol.TeamProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.FriendSyncHelper;
import cn.evtevel.footballbrother.utils.LogUtils;

import com.easemob.EMGroupChangeListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.TextMessageBody;

import java.util.List;
import java.util.UUID;

class GroupChangeListener implements EMGroupChangeListener {
	final NewMainActivity activity;

	GroupChangeListener(NewMainActivity newMainActivity) {
		this.activity = newMainActivity;
	}

	/**
	 * 收到加群申请
	 * 
	 * @param groupId
	 * @param groupName
	 * @param applyer
	 *            申请人
	 * @param reason
	 *            申请原因
	 */
	public void onApplicationReceived(final String groupId,
			final String groupName, final String applyer, final String reason) {
		// Before queuing the new application, earlier records from the same applicant for the same
		// group are looked for; deleteMessage receives the applicant id rather than the group id.
		for(InviteMessage msg : activity.inviteDao.getMessagesList()){
	    	if(groupId.equals(msg.getGroupId()) && applyer.equals(msg.getFrom())){
	    		activity.inviteDao.deleteMessage(applyer);
	    	}
	    }
		// The profile lookup is network work, so it runs on a new thread that ends by calling
		// handleNewInvite.
		Thread thread = new ApplyJoinGroupThread(this, applyer, groupId, groupName, reason);
		thread.start();
	}

	/**
	 * 加群申请被同意
	 * 
	 * @param groupId
	 * @param groupName
	 * @param accepter
	 */
	public void onApplicationAccept(final String groupId,
			final String groupName, final String accepter) {
		// 加群申请被同意
		String st3 = activity.getResources().getString(R.string.Agreed_to_your_group_chat_application);
		// Builds a received text message in the group chat with a random UUID id, so the
		// acceptance text is saved into the group's conversation with the accepter as sender.
		EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		msg.setChatType(ChatType.GroupChat);
		msg.setFrom(accepter);
		msg.setTo(groupId);
		msg.setMsgId(UUID.randomUUID().toString());
		msg.addBody(new TextMessageBody(st3));
		// 保存同意消息
		EMChatManager.getInstance().saveMessage(msg);
		// 提醒新消息
		ChatHelper.getInstance().getNotifier().viberateAndPlayTone(msg);
		// 刷新ui
		TeamProtocol teamPro = new TeamProtocol(groupId);
		// The team record is fetched without the cache and saved through
		// FriendSyncHelper.saveTeamGroup2. A failure is only printed, and the UI refresh below
		// still runs.
		try {
			TeamBean teamBean = teamPro.getData(Constant.CACHE_TIME_NO);
			if (teamBean != null) {
				FriendSyncHelper.saveTeamGroup2(activity, teamBean.team, teamBean.teamNum);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		activity.runOnUiThread(new AcceptRefreshRunnable(this));
		
	}

	/**
	 * 加群申请被拒绝
	 * 
	 * @param groupId
	 * @param groupName
	 * @param decliner
	 * @param reason
	 */
	public void onApplicationDeclined(final String groupId,
			final String groupName, final String decliner, final String reason) {
		LogUtils.v("onApplicationDeclined");
		// 加群申请被拒绝
		for(InviteMessage msg : activity.inviteDao.getMessagesList()){
	    	if(groupId.equals(msg.getGroupId()) && decliner.equals(msg.getFrom())){
	    		activity.inviteDao.deleteMessage(groupId);
	    	}
	    }
		// The team lookup and the UI refresh happen in DeclineInviteThread, off the calling
		// thread.
		Thread thread = new DeclineInviteThread(this, groupId, decliner, reason);
		thread.start();
	}

	/**
	 * 群被解散
	 * 
	 * @param groupId
	 * @param groupName
	 */
	public void onGroupDestroy(final String groupId, final String groupName) {
		// 群被解散
		activity.runOnUiThread(new GroupDestroyRefreshRunnable(this, groupId));
	}

	/**
	 * 收到加入群聊的邀请
	 * 
	 * @param groupId
	 * @param groupName
	 * @param inviter
	 *            邀请人
	 * @param reason
	 *            邀请理由
	 */
	public void onInvitationReceived(final String groupId,
			final String groupName, final String inviter,
			final String reason) {
		// Removes earlier invite records from this inviter. The test only checks that a record has
		// a group id, not that it matches this group, and deletion is keyed by the inviter id.
		for(InviteMessage msg : activity.inviteDao.getMessagesList()){
	    	if(msg.getGroupId()!=null && msg.getFrom().equals(inviter)){
	    		activity.inviteDao.deleteMessage(inviter);
	    	}
	    }
		// The invitation is acted on only if groupId is among the groups the chat manager holds
		// locally; otherwise the method does nothing more after the cleanup above.
		List<EMGroup> grouplist = EMChatManager.getInstance()
				.getAllGroups();
		boolean isMyTeam = false;
		for (EMGroup group : grouplist) {
			if (group.getGroupId().equals(groupId)) {
				isMyTeam = true;
				break;
			}
		}
		if(isMyTeam){
		String st3 = activity.getResources().getString(R.string.Invite_you_to_join_a_group_chat);
		// Invitations whose inviter is the current user, by the LocalUserInfo id, are ignored.
		if(!inviter.equals(LocalUserInfo.getInstance().getUserInfo(Constant.ID))){
		try{
		String nick = null;
		String touxiangURL = null;
		// The inviter's nick and avatar come from the local user store when it has an entry,
		// otherwise from the uncached friends-list lookup's first entry. If both give nothing, the
		// two values stay null and are still set as attributes.
		if (ChatSessionUtils.getUser(activity, inviter) != null) {
			nick = ChatSessionUtils.getUser(activity, inviter).getNick();
			touxiangURL = ChatSessionUtils.getUser(activity, inviter).getTouxiangURL();
		}else{
		FriendsListProtocol protocol = new FriendsListProtocol(inviter+","); 
		final FriendsListBean listBean = protocol.getData(Constant.CACHE_TIME_NO);
		if (listBean != null) {
			nick = listBean.data.get(0).nicheng;
			touxiangURL = listBean.data.get(0).touxiangURL;
		}
		}
		System.out.println("222222222222222");
		EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		msg.setChatType(ChatType.GroupChat);
		msg.setFrom(inviter);
		msg.setTo(groupId);
		msg.setMsgId(UUID.randomUUID().toString());
		// The messageusername and messageuseravestar attributes carry the inviter's display name
		// and avatar URL on the saved message.
		msg.setAttribute("messageusername", nick);
		msg.setAttribute("messageuseravestar", touxiangURL);
		TextMessageBody textBody = new TextMessageBody(st3);
		msg.addBody(textBody);
		EMChatManager.getInstance().saveMessage(msg);
		ChatHelper.getInstance().getNotifier().viberateAndPlayTone(msg);
		System.out.println("groupId==="+groupId);
		TeamProtocol teamPro = new TeamProtocol(groupId);
		// When teamBeanNew is null, the group name falls back to the one in the event and the
		// avatar stays null. A bean with a null team throws and is caught below.
		TeamBean  teamBeanNew = teamPro.getData(Constant.CACHE_TIME_NO);
				
		InviteMessage inviteMsg = new InviteMessage();
        inviteMsg.setGroupId(groupId);
        inviteMsg.setGroupName(teamBeanNew != null ? teamBeanNew.team.tname : groupName);
        inviteMsg.setTouxiangurl(teamBeanNew != null ? teamBeanNew.team.flagurl : null);
        inviteMsg.setFrom(inviter);
        inviteMsg.setTime(System.currentTimeMillis());
        Log.d("MainActivity", inviter + "允许了你的入队请求");
        // The record is stored with status BEAGREED and passed to handleNewInvite before the team
        // is saved locally.
        inviteMsg.setStatus(InviteMesageStatus.BEAGREED);
        activity.handleNewInvite(inviteMsg);
		
		if (teamBeanNew != null) {
			FriendSyncHelper.saveTeamGroup2(activity, teamBeanNew.team, teamBeanNew.teamNum);
		}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// The refresh is posted even when the lookups above threw, but only for a known group and
		// an inviter other than the current user.
		activity.runOnUiThread(new MainRefreshRunnable(this));
		}
		}
	}

	/**
	 * 被移除出群
	 * 
	 * @param groupId
	 * @param groupName
	 */
	public void onUserRemoved(String groupId, String arg1) {
		// 被管理员移除出群
		activity.runOnUiThread(new RemovedUserRefreshRunnable(this, groupId));
	}

	/**
	 * Acceptances and refusals of invitations this user sent are ignored.
	 */
	@Override
	public void onInvitationAccpted(String arg0, String arg1, String arg2) {
	}

	@Override
	public void onInvitationDeclined(String arg0, String arg1, String arg2) {

	}
}
