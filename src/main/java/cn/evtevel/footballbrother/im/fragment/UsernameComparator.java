/*
 * Orders User objects by String.compareTo on their user names, which is case-sensitive code-unit
 * order; the raw Comparator casts each argument, so only User elements may be sorted with it.
 */
package cn.evtevel.footballbrother.im.fragment;

import cn.evtevel.footballbrother.im.domain.User;

import java.util.Comparator;

class UsernameComparator implements Comparator{
	
	final ContactListFragment contactFragment;
	
	UsernameComparator(ContactListFragment contactFragment){
		this.contactFragment = contactFragment;
	}
	
	public int compareByUsername(User object1, User object2) {
		return object1.getUsername().compareTo(object2.getUsername());
	}

	@Override
	public int compare(Object object1, Object object2) {
		return this.compareByUsername((User) object1, (User) object2);
	}
}
