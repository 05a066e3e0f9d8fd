/*
 * Raw Comparator that orders User objects by username with String.compareTo, so the order is
 * case-sensitive and by char value. Arguments that are not User throw ClassCastException.
 */
package cn.evtevel.footballbrother.im.activity;

import cn.evtevel.footballbrother.im.domain.User;

import java.util.Comparator;

class UsernameComparator implements Comparator {
	final PickContactNoCheckboxActivity activity;

	UsernameComparator(PickContactNoCheckboxActivity pickContactNoCheckboxActivity) {
		this.activity = pickContactNoCheckboxActivity;
	}

	public int compareUsernames(User o1, User o2) {
		return o1.getUsername().compareTo(o2.getUsername());

	}

	@Override
	public int compare(Object object, Object object2) {
		return compareUsernames((User) object, (User) object2);
	}
}
