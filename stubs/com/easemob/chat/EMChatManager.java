// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMChatRoomChangeListener;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Sign-in, conversations, messages, chat rooms and (as the app calls them here) group operations, all kept
 * in memory in this process. Each account has its own conversations: a message sent reaches its
 * receivers' conversations (a group's members'), and the signed-in receiver's new-message listeners at
 * once; the others find it at their next sign-in. Message callbacks run on the caller's thread. The
 * backend sends its notices through the service side; the connection and chat room events of outside
 * parties come from the test hooks at the bottom.
 */
public class EMChatManager {

	private static final EMChatManager instance = new EMChatManager();

	private String currentUser;
	private String currentUserNick;
	private EMChatOptions chatOptions = new EMChatOptions();
	/** Each account's conversations, by the other party (a user, group or chat room). */
	private final Map<String, Hashtable<String, EMConversation>> conversations = new HashMap<String, Hashtable<String, EMConversation>>();
	/** The accounts the backend registered. */
	private final Set<String> accounts = new HashSet<String>();
	private final List<EMChatRoom> rooms = new ArrayList<EMChatRoom>();
	private final List<EMEventListener> eventListeners = new ArrayList<EMEventListener>();
	private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
	private final List<EMChatRoomChangeListener> chatRoomListeners = new ArrayList<EMChatRoomChangeListener>();

	private EMChatManager() {
		for (String name : new String[] { "郑州球友会", "周末约球", "金水区足球", "球迷闲聊" }) {
			rooms.add(new EMChatRoom(String.valueOf(rooms.size() + 1), name));
		}
	}

	public static EMChatManager getInstance() {
		return instance;
	}

	/** Any user name and password sign in; the callback's onSuccess runs before this returns. */
	public void login(String user, String pwd, EMCallBack cb) {
		synchronized (this) {
			currentUser = user;
		}
		if (cb != null) {
			cb.onSuccess();
		}
	}

	/** Signs out; the account's contacts, groups and conversations stay for its next sign-in. */
	public void logout(EMCallBack cb) {
		synchronized (this) {
			currentUser = null;
			currentUserNick = null;
		}
		if (cb != null) {
			cb.onSuccess();
		}
	}

	public synchronized String getCurrentUser() {
		return currentUser;
	}

	synchronized String requireUser() throws EaseMobException {
		if (currentUser == null) {
			throw new EaseMobException("not logged in");
		}
		return currentUser;
	}

	synchronized boolean isAccount(String username) {
		return accounts.contains(username);
	}

	public synchronized boolean updateCurrentUserNick(String nick) {
		currentUserNick = nick;
		return true;
	}

	public void loadAllConversations() {
	}

	public void loadAllLocalGroups() {
	}

	public Hashtable<String, EMConversation> getAllConversations() {
		return new Hashtable<String, EMConversation>(conversationsOf(getCurrentUser()));
	}

	public EMConversation getConversation(String username) {
		return getConversationByType(username, EMConversation.EMConversationType.Chat);
	}

	public EMConversation getConversationByType(String username, EMConversation.EMConversationType type) {
		return conversationOf(getCurrentUser(), username, type);
	}

	private synchronized Hashtable<String, EMConversation> conversationsOf(String owner) {
		return conversations.computeIfAbsent(String.valueOf(owner), k -> new Hashtable<String, EMConversation>());
	}

	private synchronized EMConversation conversationOf(String owner, String username, EMConversation.EMConversationType type) {
		return conversationsOf(owner).computeIfAbsent(username, k -> new EMConversation(username, type));
	}

	public boolean deleteConversation(String username, boolean isGroup, boolean deleteMessages) {
		return conversationsOf(getCurrentUser()).remove(username) != null;
	}

	public boolean clearConversation(String username) {
		EMConversation c = conversationsOf(getCurrentUser()).get(username);
		if (c != null) {
			c.clear();
		}
		return true;
	}

	/** Adds the message to the signed-in user's conversation with the other party (the group for group messages). */
	public void saveMessage(EMMessage msg) {
		saveMessage(getCurrentUser(), msg);
	}

	private void saveMessage(String owner, EMMessage msg) {
		String other;
		EMConversation.EMConversationType type;
		if (msg.getChatType() == EMMessage.ChatType.GroupChat) {
			other = msg.getTo();
			type = EMConversation.EMConversationType.GroupChat;
		} else if (msg.getChatType() == EMMessage.ChatType.ChatRoom) {
			other = msg.getTo();
			type = EMConversation.EMConversationType.ChatRoom;
		} else {
			other = msg.direct == EMMessage.Direct.RECEIVE ? msg.getFrom() : msg.getTo();
			type = EMConversation.EMConversationType.Chat;
		}
		conversationOf(owner, other, type).addMessage(msg);
	}

	/**
	 * Sends a message from its sender (the signed-in user unless set): it is kept in the sender's
	 * conversation and reaches its receiver (each other member of a group; no one in a chat room), and the
	 * callback runs before this returns. A group message from one who is not a member fails (status FAIL,
	 * onError).
	 */
	public void sendMessage(EMMessage msg, EMCallBack cb) {
		if (msg.getFrom() == null) {
			msg.setFrom(getCurrentUser());
		}
		String me = msg.getFrom();
		List<String> receivers = new ArrayList<String>();
		if (msg.getChatType() == EMMessage.ChatType.GroupChat) {
			EMGroup g = EMGroupManager.getInstance().findGroup(msg.getTo());
			if (g == null || !g.getMembers().contains(me)) {
				msg.status = EMMessage.Status.FAIL;
				saveMessage(me, msg);
				if (cb != null) {
					cb.onError(-1, "not a member of group " + msg.getTo());
				}
				return;
			}
			receivers.addAll(g.getMembers());
			receivers.remove(me);
		} else if (msg.getChatType() == EMMessage.ChatType.Chat) {
			receivers.add(msg.getTo());
		}
		msg.status = EMMessage.Status.SUCCESS;
		msg.progress = 100;
		saveMessage(me, msg);
		for (String receiver : receivers) {
			deliver(receiver, msg.received());
		}
		if (cb != null) {
			cb.onSuccess();
		}
	}

	/** The message lands in the receiver's conversation; the receiver's listeners hear of it when signed in. */
	private void deliver(String receiver, EMMessage msg) {
		saveMessage(receiver, msg);
		if (receiver.equals(getCurrentUser())) {
			for (EMEventListener l : copy(eventListeners)) {
				l.onEvent(new EMNotifierEvent(msg));
			}
		}
	}

	public void registerEventListener(EMEventListener l) {
		synchronized (eventListeners) {
			eventListeners.add(l);
		}
	}

	public void unregisterEventListener(EMEventListener l) {
		synchronized (eventListeners) {
			eventListeners.remove(l);
		}
	}

	public void setMessageListened(EMMessage msg) {
		msg.setListened(true);
	}

	public void ackMessageRead(String username, String msgId) throws EaseMobException {
	}

	/** Attachments are never remote here, so there is nothing to fetch. */
	public void asyncFetchMessage(EMMessage msg) {
	}

	public synchronized EMChatOptions getChatOptions() {
		return chatOptions;
	}

	public synchronized void setChatOptions(EMChatOptions o) {
		chatOptions = o;
	}

	/** Accepts the user's friend request: each becomes the other's contact, and the user is told. */
	public void acceptInvitation(String username) throws EaseMobException {
		EMContactManager.getInstance().accept(username);
	}

	public void refuseInvitation(String username) throws EaseMobException {
		EMContactManager.getInstance().refuse(username);
	}

	public EMGroup getGroup(String groupId) {
		return EMGroupManager.getInstance().findGroup(groupId);
	}

	public List<EMGroup> getAllGroups() {
		return EMGroupManager.getInstance().allGroups();
	}

	public EMGroup fetchGroupFromServer(String groupId) throws EaseMobException {
		return EMGroupManager.getInstance().requireGroup(groupId);
	}

	public List<EMGroup> fetchJoinedGroupsFromServer() throws EaseMobException {
		return EMGroupManager.getInstance().allGroups();
	}

	public void createOrUpdateLocalGroup(EMGroup g) {
		EMGroupManager.getInstance().putGroup(g);
	}

	/** The application reaches the group's owner; the owner's answer reaches the user. */
	public void applyJoinToGroup(String groupId, String reason) throws EaseMobException {
		EMGroupManager.getInstance().apply(groupId, reason);
	}

	public void changeGroupName(String groupId, String name) throws EaseMobException {
		EMGroupManager.getInstance().requireGroup(groupId).setGroupName(name);
	}

	public void blockGroupMessage(String groupId) throws EaseMobException {
		EMGroupManager.getInstance().requireGroup(groupId).setMsgBlocked(true);
	}

	public void unblockGroupMessage(String groupId) throws EaseMobException {
		EMGroupManager.getInstance().requireGroup(groupId).setMsgBlocked(false);
	}

	/** Removes the user from the group and puts them on its blacklist. */
	public void blockGroupUser(String groupId, String username) throws EaseMobException {
		EMGroupManager.getInstance().requireGroup(groupId).block(username);
	}

	/** A page of the service's chat rooms from the cursor (null: the first); its cursor is null after the last. */
	public EMCursorResult<List<EMChatRoom>> fetchPublicChatRoomsFromServer(int pageSize, String cursor)
			throws EaseMobException {
		int from = cursor == null ? 0 : Integer.parseInt(cursor);
		int to = Math.min(from + pageSize, rooms.size());
		return new EMCursorResult<List<EMChatRoom>>(new ArrayList<EMChatRoom>(rooms.subList(from, to)),
				to < rooms.size() ? String.valueOf(to) : null);
	}

	/** The service's chat room of this id, or null. */
	public EMChatRoom getChatRoom(String roomId) {
		for (EMChatRoom room : rooms) {
			if (room.getId().equals(roomId)) {
				return room;
			}
		}
		return null;
	}

	public void leaveChatRoom(String roomId) {
	}

	public void addConnectionListener(EMConnectionListener l) {
		synchronized (connectionListeners) {
			if (l != null && !connectionListeners.contains(l)) {
				connectionListeners.add(l);
			}
		}
	}

	public void removeConnectionListener(EMConnectionListener l) {
		synchronized (connectionListeners) {
			connectionListeners.remove(l);
		}
	}

	public void addChatRoomChangeListener(EMChatRoomChangeListener l) {
		synchronized (chatRoomListeners) {
			if (l != null && !chatRoomListeners.contains(l)) {
				chatRoomListeners.add(l);
			}
		}
	}

	public void removeChatRoomChangeListener(EMChatRoomChangeListener l) {
		synchronized (chatRoomListeners) {
			chatRoomListeners.remove(l);
		}
	}

	// ---- Service side: the app's backend registers accounts and sends its notices ----

	/** Service side: the backend registers a chat account. */
	public synchronized void serviceCreateAccount(String username) {
		accounts.add(username);
	}

	/** Service side: the backend sends a text whose "news" attribute names its kind, from one of its own senders. */
	public void serviceSend(String from, String to, String text, String news) {
		EMMessage msg = EMMessage.createSendMessage(EMMessage.Type.TXT);
		msg.setFrom(from);
		msg.setTo(to);
		msg.addBody(new TextMessageBody(text));
		msg.setAttribute("news", news);
		deliver(to, msg.received());
	}

	// ---- Test hooks: an outside party's events, fired on the caller's thread ----

	/** Test hook: the connection comes back. */
	public void fireConnected() {
		for (EMConnectionListener l : copy(connectionListeners)) {
			l.onConnected();
		}
	}

	/** Test hook: the connection drops; -1023 = account removed, -1014 = signed in elsewhere. */
	public void fireDisconnected(int error) {
		for (EMConnectionListener l : copy(connectionListeners)) {
			l.onDisconnected(error);
		}
	}

	/** Test hook: a chat room is destroyed. */
	public void fireChatRoomDestroyed(String roomId, String roomName) {
		for (EMChatRoomChangeListener l : copy(chatRoomListeners)) {
			l.onChatRoomDestroyed(roomId, roomName);
		}
	}

	/** Test hook: a member is kicked from a chat room. */
	public void fireChatRoomMemberKicked(String roomId, String roomName, String participant) {
		for (EMChatRoomChangeListener l : copy(chatRoomListeners)) {
			l.onMemberKicked(roomId, roomName, participant);
		}
	}

	static <T> List<T> copy(List<T> list) {
		synchronized (list) {
			return new ArrayList<T>(list);
		}
	}
}
