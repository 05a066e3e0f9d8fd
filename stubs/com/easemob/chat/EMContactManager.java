// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob.chat;

import com.easemob.exceptions.EMNetworkUnconnectedException;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

/** The current user's contacts and blacklist, kept in memory. */
public class EMContactManager {

	private static final EMContactManager instance = new EMContactManager();

	private final List<String> contacts = new ArrayList<String>();
	private final List<String> blacklist = new ArrayList<String>();
	private EMContactListener contactListener;

	private EMContactManager() {
	}

	public static EMContactManager getInstance() {
		return instance;
	}

	/** The request is taken as accepted: the user becomes a contact at once. */
	public void addContact(String username, String reason) throws EaseMobException {
		addToContacts(username);
	}

	public synchronized void deleteContact(String username) throws EaseMobException {
		contacts.remove(username);
	}

	public synchronized List<String> getContactUserNames() throws EMNetworkUnconnectedException {
		return new ArrayList<String>(contacts);
	}

	public synchronized void addUserToBlackList(String username, boolean both) throws EaseMobException {
		if (!blacklist.contains(username)) {
			blacklist.add(username);
		}
	}

	public synchronized void deleteUserFromBlackList(String username) throws EaseMobException {
		blacklist.remove(username);
	}

	public synchronized List<String> getBlackListUsernames() {
		return new ArrayList<String>(blacklist);
	}

	public synchronized List<String> getBlackListUsernamesFromServer() throws EaseMobException {
		return new ArrayList<String>(blacklist);
	}

	public synchronized void saveBlackList(List<String> list) {
		blacklist.clear();
		if (list != null) {
			blacklist.addAll(list);
		}
	}

	public synchronized void setContactListener(EMContactListener l) {
		contactListener = l;
	}

	synchronized void addToContacts(String username) {
		if (username != null && !contacts.contains(username)) {
			contacts.add(username);
		}
	}

	private synchronized EMContactListener listener() {
		return contactListener;
	}

	// ---- Test hooks: incoming contact events, fired on the caller's thread ----

	/** Test hook: another user asks to be a contact. */
	public void fireContactInvited(String username, String reason) {
		EMContactListener l = listener();
		if (l != null) {
			l.onContactInvited(username, reason);
		}
	}

	/** Test hook: a user accepts the current user's request and becomes a contact. */
	public void fireContactAgreed(String username) {
		addToContacts(username);
		EMContactListener l = listener();
		if (l != null) {
			l.onContactAgreed(username);
		}
	}

	/** Test hook: a user refuses the current user's request. */
	public void fireContactRefused(String username) {
		EMContactListener l = listener();
		if (l != null) {
			l.onContactRefused(username);
		}
	}

	/** Test hook: these users become contacts. */
	public void fireContactAdded(List<String> usernames) {
		for (String u : usernames) {
			addToContacts(u);
		}
		EMContactListener l = listener();
		if (l != null) {
			l.onContactAdded(usernames);
		}
	}

	/** Test hook: these users drop the current user from their contacts. */
	public void fireContactDeleted(List<String> usernames) {
		synchronized (this) {
			contacts.removeAll(usernames);
		}
		EMContactListener l = listener();
		if (l != null) {
			l.onContactDeleted(usernames);
		}
	}
}
