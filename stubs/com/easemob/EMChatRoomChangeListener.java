// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob;

public interface EMChatRoomChangeListener {

	void onChatRoomDestroyed(String roomId, String roomName);

	void onMemberJoined(String roomId, String participant);

	void onMemberExited(String roomId, String roomName, String participant);

	void onMemberKicked(String roomId, String roomName, String participant);
}
