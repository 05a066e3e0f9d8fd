// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob.chat;

public class EMChatRoom {

	private final String id;
	private String name;

	EMChatRoom(String id) {
		this.id = id;
		this.name = id;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}
}
