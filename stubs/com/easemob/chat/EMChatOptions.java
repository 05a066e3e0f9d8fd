// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob.chat;

/** Notification settings; kept, but the stand-in never notifies. */
public class EMChatOptions {

	private boolean notificationEnable = true;
	private boolean noticeBySound = true;
	private boolean noticedByVibrate = true;
	private boolean useSpeaker = true;
	private boolean chatroomOwnerLeaveAllowed = true;

	public void setNotificationEnable(boolean b) {
		notificationEnable = b;
	}

	public void setNoticeBySound(boolean b) {
		noticeBySound = b;
	}

	public void setNoticedByVibrate(boolean b) {
		noticedByVibrate = b;
	}

	public void setUseSpeaker(boolean b) {
		useSpeaker = b;
	}

	public void allowChatroomOwnerLeave(boolean b) {
		chatroomOwnerLeaveAllowed = b;
	}
}
