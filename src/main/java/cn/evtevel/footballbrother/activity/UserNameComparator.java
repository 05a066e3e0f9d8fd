/*
 * Orders contacts by username with String.compareTo, so the order is case-sensitive and by
 * character code; the held activity is never consulted.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.im.domain.User;

import java.util.Comparator;

class UserNameComparator implements Comparator<User> {
	final SelectContactsActivity activity;

	UserNameComparator(SelectContactsActivity selectcontactsactivity) {
		activity = selectcontactsactivity;
	}

	@Override
	public int compare(User user1, User user2) {
		return user1.getUsername().compareTo(user2.getUsername());
	}
}
