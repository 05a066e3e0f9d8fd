// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob.chat;

public class EMChatRoom {

	private final String id;

	EMChatRoom(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
