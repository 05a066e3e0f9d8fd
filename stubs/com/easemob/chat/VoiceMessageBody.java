// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob.chat;

public class VoiceMessageBody extends MessageBody {

	private String localUrl;

	public String getLocalUrl() {
		return localUrl;
	}
}
