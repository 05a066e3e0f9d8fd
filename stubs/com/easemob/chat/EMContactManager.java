// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob.chat;

import com.easemob.exceptions.EMNetworkUnconnectedException;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Each account's contacts and blacklist, and the friend requests between accounts. */
public class EMContactManager {

	private static final EMContactManager instance = new EMContactManager();

	private final Map<String, List<String>> contacts = new HashMap<String, List<String>>();
	private final Map<String, List<String>> blacklists = new HashMap<String, List<String>>();
	private final Inbox<EMContactListener> inbox = new Inbox<EMContactListener>();
	private EMContactListener contactListener;

	private EMContactManager() {
	}

	public static EMContactManager getInstance() {
		return instance;
	}

	/** Asks the user to be a contact: they are told, and become one only when they accept. */
	public void addContact(String username, String reason) throws EaseMobException {
		String me = EMChatManager.getInstance().requireUser();
		if (!EMChatManager.getInstance().isAccount(username)) {
			throw new EaseMobException("no such user: " + username);
		}
		inbox.deliver(username, l -> l.onContactInvited(me, reason));
	}

	/** The two users are no longer each other's contacts. */
	public synchronized void deleteContact(String username) throws EaseMobException {
		String me = EMChatManager.getInstance().requireUser();
		of(contacts, me).remove(username);
		of(contacts, username).remove(me);
	}

	public synchronized List<String> getContactUserNames() throws EMNetworkUnconnectedException {
		return new ArrayList<String>(mine(contacts));
	}

	public synchronized void addUserToBlackList(String username, boolean both) throws EaseMobException {
		if (!mine(blacklists).contains(username)) {
			mine(blacklists).add(username);
		}
	}

	public synchronized void deleteUserFromBlackList(String username) throws EaseMobException {
		mine(blacklists).remove(username);
	}

	public synchronized List<String> getBlackListUsernames() {
		return new ArrayList<String>(mine(blacklists));
	}

	public synchronized List<String> getBlackListUsernamesFromServer() throws EaseMobException {
		return getBlackListUsernames();
	}

	public synchronized void saveBlackList(List<String> list) {
		mine(blacklists).clear();
		if (list != null) {
			mine(blacklists).addAll(list);
		}
	}

	/** The listener also gets the requests and answers that waited for the account signed in. */
	public void setContactListener(EMContactListener l) {
		synchronized (this) {
			inbox.remove(contactListener);
			contactListener = l;
		}
		inbox.add(l);
	}

	/** The signed-in user accepts the inviter's request: each becomes the other's contact. */
	void accept(String inviter) throws EaseMobException {
		String me = EMChatManager.getInstance().requireUser();
		synchronized (this) {
			if (!of(contacts, me).contains(inviter)) {
				of(contacts, me).add(inviter);
				of(contacts, inviter).add(me);
			}
		}
		inbox.deliver(inviter, l -> l.onContactAgreed(me));
	}

	void refuse(String inviter) throws EaseMobException {
		String me = EMChatManager.getInstance().requireUser();
		inbox.deliver(inviter, l -> l.onContactRefused(me));
	}

	private List<String> mine(Map<String, List<String>> lists) {
		return of(lists, String.valueOf(EMChatManager.getInstance().getCurrentUser()));
	}

	private static List<String> of(Map<String, List<String>> lists, String user) {
		return lists.computeIfAbsent(user, k -> new ArrayList<String>());
	}
}
