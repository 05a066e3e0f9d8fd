// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob.chat;

import com.easemob.EMGroupChangeListener;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/** The groups kept on the chat service (in memory; the current user's are those they are a member of) and the group event listeners. */
public class EMGroupManager {

	private static final EMGroupManager instance = new EMGroupManager();

	private final AtomicLong nextId = new AtomicLong(System.currentTimeMillis());
	private final Map<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();
	private final List<EMGroupChangeListener> listeners = new ArrayList<EMGroupChangeListener>();

	private EMGroupManager() {
	}

	public static EMGroupManager getInstance() {
		return instance;
	}

	public EMGroup createPublicGroup(String name, String desc, String[] members, boolean needApprovalRequired,
			int maxUsers) throws EaseMobException {
		return createGroup(name, members);
	}

	public EMGroup createPrivateGroup(String name, String desc, String[] members, boolean allowInvites,
			int maxUsers) throws EaseMobException {
		return createGroup(name, members);
	}

	/** The group's blacklist. */
	public List<String> getBlockedUsers(String groupId) throws EaseMobException {
		return requireGroup(groupId).getBlocked();
	}

	/** Takes the user off the group's blacklist (they are not added back as a member). */
	public void unblockUser(String groupId, String username) throws EaseMobException {
		requireGroup(groupId).unblock(username);
	}

	public void declineApplication(String username, String groupId, String reason) throws EaseMobException {
	}

	public void addGroupChangeListener(EMGroupChangeListener l) {
		synchronized (listeners) {
			if (l != null && !listeners.contains(l)) {
				listeners.add(l);
			}
		}
	}

	public void removeGroupChangeListener(EMGroupChangeListener l) {
		synchronized (listeners) {
			listeners.remove(l);
		}
	}

	private EMGroup createGroup(String name, String[] members) throws EaseMobException {
		String owner = EMChatManager.getInstance().getCurrentUser();
		if (owner == null) {
			throw new EaseMobException("not logged in");
		}
		EMGroup group = new EMGroup(String.valueOf(nextId.incrementAndGet()), name, owner);
		if (members != null) {
			for (String m : members) {
				group.addMember(m);
			}
		}
		putGroup(group);
		return group;
	}

	synchronized EMGroup findGroup(String groupId) {
		return groups.get(groupId);
	}

	/** The groups the current user is a member of. */
	synchronized List<EMGroup> allGroups() {
		List<EMGroup> mine = new ArrayList<EMGroup>();
		String me = EMChatManager.getInstance().getCurrentUser();
		for (EMGroup g : groups.values()) {
			if (g.getMembers().contains(me)) {
				mine.add(g);
			}
		}
		return mine;
	}

	synchronized void putGroup(EMGroup g) {
		if (g != null) {
			groups.put(g.getGroupId(), g);
		}
	}

	EMGroup requireGroup(String groupId) throws EaseMobException {
		EMGroup g = findGroup(groupId);
		if (g == null) {
			throw new EaseMobException("group not found: " + groupId);
		}
		return g;
	}

	/** The current user joins the group, which is created (owned by ownerIfNew) when not yet kept. */
	private synchronized void join(String groupId, String groupName, String ownerIfNew) {
		EMGroup g = groups.get(groupId);
		if (g == null) {
			g = new EMGroup(groupId, groupName, ownerIfNew);
			groups.put(groupId, g);
		}
		g.addMember(EMChatManager.getInstance().getCurrentUser());
	}

	private synchronized void forget(String groupId) {
		groups.remove(groupId);
	}

	// ---- Service side: the app's backend keeps team groups on the chat service (no events are fired) ----

	/** Service side: the backend creates a team's group, owned by owner, with these members. */
	public synchronized void serviceCreateGroup(String groupId, String name, String owner, List<String> members) {
		EMGroup g = new EMGroup(groupId, name, owner);
		for (String m : members) {
			g.addMember(m);
		}
		groups.put(groupId, g);
	}

	/** Service side: the backend renames a team's group. */
	public synchronized void serviceRenameGroup(String groupId, String name) {
		EMGroup g = groups.get(groupId);
		if (g != null && name != null && name.length() > 0) {
			g.setGroupName(name);
		}
	}

	/** Service side: the backend adds a member to a team's group. */
	public synchronized void serviceAddMember(String groupId, String username) {
		EMGroup g = groups.get(groupId);
		if (g != null) {
			g.addMember(username);
		}
	}

	/** Service side: the backend takes a member out of a team's group. */
	public synchronized void serviceRemoveMember(String groupId, String username) {
		EMGroup g = groups.get(groupId);
		if (g != null) {
			g.removeMember(username);
		}
	}

	/** Service side: the backend removes a dissolved team's group. */
	public synchronized void serviceDestroyGroup(String groupId) {
		groups.remove(groupId);
	}

	// ---- Test hooks: incoming group events, fired on the caller's thread ----

	/** Test hook: the inviter adds the current user to a group (invitations are accepted automatically, so the group is kept first). */
	public void fireInvitationReceived(String groupId, String groupName, String inviter, String reason) {
		join(groupId, groupName, inviter);
		for (EMGroupChangeListener l : EMChatManager.copy(listeners)) {
			l.onInvitationReceived(groupId, groupName, inviter, reason);
		}
	}

	/** Test hook: a user asks to join a group the current user owns. */
	public void fireApplicationReceived(String groupId, String groupName, String applyer, String reason) {
		for (EMGroupChangeListener l : EMChatManager.copy(listeners)) {
			l.onApplicationReceived(groupId, groupName, applyer, reason);
		}
	}

	/** Test hook: the owner accepts the current user's application; the current user joins the group. */
	public void fireApplicationAccept(String groupId, String groupName, String accepter) {
		join(groupId, groupName, accepter);
		for (EMGroupChangeListener l : EMChatManager.copy(listeners)) {
			l.onApplicationAccept(groupId, groupName, accepter);
		}
	}

	/** Test hook: the owner declines the current user's application. */
	public void fireApplicationDeclined(String groupId, String groupName, String decliner, String reason) {
		for (EMGroupChangeListener l : EMChatManager.copy(listeners)) {
			l.onApplicationDeclined(groupId, groupName, decliner, reason);
		}
	}

	/** Test hook: the current user is removed from the group, which is no longer kept. */
	public void fireUserRemoved(String groupId, String groupName) {
		forget(groupId);
		for (EMGroupChangeListener l : EMChatManager.copy(listeners)) {
			l.onUserRemoved(groupId, groupName);
		}
	}

	/** Test hook: the group is dissolved and no longer kept. */
	public void fireGroupDestroy(String groupId, String groupName) {
		forget(groupId);
		for (EMGroupChangeListener l : EMChatManager.copy(listeners)) {
			l.onGroupDestroy(groupId, groupName);
		}
	}
}
