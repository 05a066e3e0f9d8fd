// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMChatRoomChangeListener;
import com.easemob.EMConnectionListener;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Sign-in, conversations, messages and (as the app calls them here) group operations, all kept in
 * memory in this process. Callbacks run on the caller's thread. Incoming events come only from the
 * test hooks at the bottom.
 */
public class EMChatManager {

	private static final EMChatManager instance = new EMChatManager();

	private String currentUser;
	private String currentUserNick;
	private EMChatOptions chatOptions = new EMChatOptions();
	private final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
	private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
	private final List<EMChatRoomChangeListener> chatRoomListeners = new ArrayList<EMChatRoomChangeListener>();

	private EMChatManager() {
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

	/** Signs out; the kept contacts, groups and conversations stay. */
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

	public synchronized boolean updateCurrentUserNick(String nick) {
		currentUserNick = nick;
		return true;
	}

	public void loadAllConversations() {
	}

	public void loadAllLocalGroups() {
	}

	public Hashtable<String, EMConversation> getAllConversations() {
		return new Hashtable<String, EMConversation>(conversations);
	}

	public EMConversation getConversation(String username) {
		return getConversationByType(username, EMConversation.EMConversationType.Chat);
	}

	public EMConversation getConversationByType(String username, EMConversation.EMConversationType type) {
		synchronized (conversations) {
			EMConversation c = conversations.get(username);
			if (c == null) {
				c = new EMConversation(username, type);
				conversations.put(username, c);
			}
			return c;
		}
	}

	public boolean deleteConversation(String username, boolean isGroup, boolean deleteMessages) {
		return conversations.remove(username) != null;
	}

	public boolean clearConversation(String username) {
		EMConversation c = conversations.get(username);
		if (c != null) {
			c.clear();
		}
		return true;
	}

	/** Adds the message to the conversation with the other party (the group for group messages). */
	public void saveMessage(EMMessage msg) {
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
		getConversationByType(other, type).addMessage(msg);
	}

	/**
	 * Sends a message: it is kept in the conversation with its receiver at once, marked sent and
	 * the callback's onSuccess runs before this returns. Nothing leaves the process.
	 */
	public void sendMessage(EMMessage msg, EMCallBack cb) {
		synchronized (this) {
			if (msg.getFrom() == null) {
				msg.setFrom(currentUser);
			}
		}
		msg.status = EMMessage.Status.SUCCESS;
		msg.progress = 100;
		saveMessage(msg);
		if (cb != null) {
			cb.onSuccess();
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

	/** Accepts a friend request: the user becomes a contact. */
	public void acceptInvitation(String username) throws EaseMobException {
		EMContactManager.getInstance().addToContacts(username);
	}

	public void refuseInvitation(String username) throws EaseMobException {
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

	/** The application waits for the owner; a test decides with EMGroupManager.fireApplicationAccept/Declined. */
	public void applyJoinToGroup(String groupId, String reason) throws EaseMobException {
		EMGroupManager.getInstance().requireGroup(groupId);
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

	/** There are no public chat rooms: the first page is empty. */
	public EMCursorResult<List<EMChatRoom>> fetchPublicChatRoomsFromServer(int pageSize, String cursor)
			throws EaseMobException {
		return new EMCursorResult<List<EMChatRoom>>(new ArrayList<EMChatRoom>());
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

	// ---- Test hooks: incoming events, fired on the caller's thread ----

	/** Test hook: a message arrives from another user (its direction becomes RECEIVE) and is saved as unread. */
	public void receive(EMMessage msg) {
		msg.direct = EMMessage.Direct.RECEIVE;
		saveMessage(msg);
	}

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
