// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob.chat;

import com.easemob.EMGroupChangeListener;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/** The groups the current user belongs to, kept in memory, and the group event listeners. */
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

	synchronized List<EMGroup> allGroups() {
		return new ArrayList<EMGroup>(groups.values());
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
