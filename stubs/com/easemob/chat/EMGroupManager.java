// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob.chat;

import com.easemob.EMGroupChangeListener;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The groups kept on the chat service (in memory; the current user's are those they are a member of), the
 * applications to join them, and the group event listeners.
 */
public class EMGroupManager {

	private static final EMGroupManager instance = new EMGroupManager();

	private final AtomicLong nextId = new AtomicLong(System.currentTimeMillis());
	private final Map<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();
	private final Inbox<EMGroupChangeListener> inbox = new Inbox<EMGroupChangeListener>();
	/** Applications waiting for the owner's answer, as "groupId/applicant". */
	private final Set<String> applications = new HashSet<String>();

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

	/** The owner declines the user's application; the user is told. */
	public void declineApplication(String username, String groupId, String reason) throws EaseMobException {
		EMGroup g = requireGroup(groupId);
		String me = EMChatManager.getInstance().requireUser();
		synchronized (this) {
			applications.remove(groupId + "/" + username);
		}
		inbox.deliver(username, l -> l.onApplicationDeclined(groupId, g.getGroupName(), me, reason));
	}

	/** The listener also gets the group events that waited for the account signed in. */
	public void addGroupChangeListener(EMGroupChangeListener l) {
		inbox.add(l);
	}

	public void removeGroupChangeListener(EMGroupChangeListener l) {
		inbox.remove(l);
	}

	/** The signed-in user asks to join the group; its owner is told. */
	void apply(String groupId, String reason) throws EaseMobException {
		EMGroup g = requireGroup(groupId);
		String me = EMChatManager.getInstance().requireUser();
		synchronized (this) {
			applications.add(groupId + "/" + me);
		}
		inbox.deliver(g.getOwner(), l -> l.onApplicationReceived(groupId, g.getGroupName(), me, reason));
	}

	private EMGroup createGroup(String name, String[] members) throws EaseMobException {
		String owner = EMChatManager.getInstance().requireUser();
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

	// ---- Service side: the app's backend keeps team groups on the chat service ----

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

	/** Service side: the backend adds a member to a team's group; one who applied is told they are accepted. */
	public synchronized void serviceAddMember(String groupId, String username) {
		EMGroup g = groups.get(groupId);
		if (g != null) {
			g.addMember(username);
			if (applications.remove(groupId + "/" + username)) {
				inbox.deliver(username, l -> l.onApplicationAccept(groupId, g.getGroupName(), g.getOwner()));
			}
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
}
