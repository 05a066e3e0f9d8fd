// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/** The messages exchanged with one user, group or chat room, oldest first. */
public class EMConversation {

	public enum EMConversationType {
		Chat, GroupChat, ChatRoom
	}

	private final String username;
	private final EMConversationType type;
	private final List<EMMessage> messages = new ArrayList<EMMessage>();
	private int unreadCount;

	EMConversation(String username, EMConversationType type) {
		this.username = username;
		this.type = type;
	}

	synchronized void addMessage(EMMessage msg) {
		messages.add(msg);
		if (msg.direct == EMMessage.Direct.RECEIVE) {
			unreadCount++;
		}
	}

	synchronized void clear() {
		messages.clear();
		unreadCount = 0;
	}

	public synchronized EMMessage getLastMessage() {
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	public synchronized List<EMMessage> getAllMessages() {
		return new ArrayList<EMMessage>(messages);
	}

	public String getUserName() {
		return username;
	}

	public boolean isGroup() {
		return type != EMConversationType.Chat;
	}

	public EMConversationType getType() {
		return type;
	}

	public synchronized int getUnreadMsgCount() {
		return unreadCount;
	}

	public synchronized int getMsgCount() {
		return messages.size();
	}

	public synchronized void resetUnreadMsgCount() {
		unreadCount = 0;
	}

	public synchronized void markAllMessagesAsRead() {
		unreadCount = 0;
	}
}
