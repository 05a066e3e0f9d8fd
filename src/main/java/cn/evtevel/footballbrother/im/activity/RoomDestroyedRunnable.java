/*
 * Posted after a chat room is destroyed. If the adapter still exists, it redraws the cleared list
 * and then starts loading rooms again.
 */
package cn.evtevel.footballbrother.im.activity;

class RoomDestroyedRunnable implements Runnable {
	final ChatRoomChangeListener parent;

	RoomDestroyedRunnable(ChatRoomChangeListener chatRoomChangeListener) {
		this.parent = chatRoomChangeListener;
	}

	@Override
	public void run() {
		if (parent.activity.chatRoomAdapter != null) {
			parent.activity.chatRoomAdapter.notifyDataSetChanged();
			parent.activity.loadChatRooms();
		}
	}
}
