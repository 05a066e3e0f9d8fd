/*
 * Sorts contacts by getUsername() using String.compareTo, so the order is case-sensitive; the
 * stored activity is not used in comparing.
 */
package cn.evtevel.footballbrother.im.activity;

import cn.evtevel.footballbrother.im.domain.User;

import java.util.Comparator;

/** Orders the picker's contacts by user name. */
class ContactComparator implements Comparator<User> {
	final GroupPickContactsActivity activity;

	ContactComparator(GroupPickContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(User lhs, User rhs) {
		return lhs.getUsername().compareTo(rhs.getUsername());
	}
}
