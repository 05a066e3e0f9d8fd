// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a group's name, owner, members and blacklist in memory; a non-null owner is the first
 * member, and block moves a user from the members to the blacklist.
 */
public class EMGroup extends EMContact {

	private final String groupId;
	private String groupName;
	private final String owner;
	private final List<String> members = new ArrayList<String>();
	private final List<String> blocked = new ArrayList<String>();
	private boolean msgBlocked;

	EMGroup(String groupId, String groupName, String owner) {
		this.groupId = groupId;
		this.groupName = groupName;
		this.owner = owner;
		setUsername(groupId);
		setNick(groupName);
		if (owner != null) {
			members.add(owner);
		}
	}

	public String getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	void setGroupName(String name) {
		groupName = name;
		setNick(name);
	}

	public String getOwner() {
		return owner;
	}

	/** The owner first, then the other members in the order they joined. */
	public synchronized List<String> getMembers() {
		return new ArrayList<String>(members);
	}

	synchronized void addMember(String username) {
		if (username != null && !members.contains(username)) {
			members.add(username);
		}
	}

	synchronized void removeMember(String username) {
		members.remove(username);
	}

	synchronized void block(String username) {
		members.remove(username);
		if (!blocked.contains(username)) {
			blocked.add(username);
		}
	}

	synchronized void unblock(String username) {
		blocked.remove(username);
	}

	synchronized List<String> getBlocked() {
		return new ArrayList<String>(blocked);
	}

	public synchronized int getAffiliationsCount() {
		return members.size();
	}

	public boolean getMsgBlocked() {
		return msgBlocked;
	}

	public boolean isMsgBlocked() {
		return msgBlocked;
	}

	void setMsgBlocked(boolean b) {
		msgBlocked = b;
	}
}
