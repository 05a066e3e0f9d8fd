/*
 * Handles chat room events for PublicChatRoomsActivity, but only room destruction does anything.
 * It clears the activity's room list and, when an adapter exists, posts RoomDestroyedRunnable to
 * the UI thread to redraw and reload. Join, exit and kick events are ignored.
 */
package cn.evtevel.footballbrother.im.activity;

import com.easemob.EMChatRoomChangeListener;

class ChatRoomChangeListener implements EMChatRoomChangeListener {
	final PublicChatRoomsActivity activity;

	ChatRoomChangeListener(PublicChatRoomsActivity publicChatRoomsActivity) {
		this.activity = publicChatRoomsActivity;
	}

	@Override
	public void onChatRoomDestroyed(String roomId, String roomName) {
		activity.chatRoomList.clear();
		if (activity.chatRoomAdapter != null) {
			activity.runOnUiThread(new RoomDestroyedRunnable(this));
		}
	}

	@Override
	public void onMemberJoined(String roomId, String participant) {
	}

	@Override
	public void onMemberExited(String roomId, String roomName, String participant) {

	}

	@Override
	public void onMemberKicked(String roomId, String roomName, String participant) {

	}

}
