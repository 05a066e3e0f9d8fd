// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob.chat;

import java.io.File;

/** A recorded voice clip: the local file and its length in seconds. */
public class VoiceMessageBody extends MessageBody {

	private String localUrl;
	private int length;

	public VoiceMessageBody() {
	}

	public VoiceMessageBody(File voiceFile, int length) {
		this.localUrl = voiceFile.getAbsolutePath();
		this.length = length;
	}

	public String getLocalUrl() {
		return localUrl;
	}

	public int getLength() {
		return length;
	}
}
