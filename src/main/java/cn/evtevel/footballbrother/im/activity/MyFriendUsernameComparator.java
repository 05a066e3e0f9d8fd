/*
 * Orders User objects by username using String.compareTo, which is case-sensitive: "Bob" sorts
 * before "alice". The raw Comparator casts each argument to User, so any other type throws
 * ClassCastException.
 */
package cn.evtevel.footballbrother.im.activity;

import cn.evtevel.footballbrother.im.domain.User;

import java.util.Comparator;

class MyFriendUsernameComparator implements Comparator {

	/**
	 * 幕后声明外部类成员变量
	 */
	final MyFriendActivity activity;

	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	MyFriendUsernameComparator(MyFriendActivity instance) {
		this.activity = instance;
	}

	/**
	 * 真正的实际处理 根据需要重写（增强）
	 */
	public int compareUsernames(User u1, User u2) {
		return u1.getUsername().compareTo(u2.getUsername());
	}

	/**
	 * 继承因素的外部重写
	 */
	@Override
	public int compare(Object arg0, Object arg1) {
		return compareUsernames((User) arg0, (User) arg1);
	}

}
