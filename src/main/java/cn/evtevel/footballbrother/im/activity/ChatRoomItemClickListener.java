/*
 * Opens ChatActivity for the tapped public chat room, passing chatType 3 and the room id under the
 * groupId extra.
 */
package cn.evtevel.footballbrother.im.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMChatRoom;

class ChatRoomItemClickListener implements AdapterView.OnItemClickListener {
	final PublicChatRoomsActivity activity;

	ChatRoomItemClickListener(PublicChatRoomsActivity publicChatRoomsActivity) {
		this.activity = publicChatRoomsActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter's items must be EMChatRoom instances, or this cast throws
		// ClassCastException.
		EMChatRoom room = (EMChatRoom) activity.chatRoomAdapter.getItem(position);
		// chatType 3: 聊天室
		activity.startActivity(new Intent(activity, ChatActivity.class).putExtra(
				"chatType", 3).putExtra(
				"groupId", room.getId()));
	}
}
