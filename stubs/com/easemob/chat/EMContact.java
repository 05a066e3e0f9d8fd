// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob.chat;

public class EMContact {

	private String username;
	private String nick;

	public EMContact() {
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String u) {
		username = u;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String n) {
		nick = n;
	}
}
