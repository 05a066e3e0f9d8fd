/*
 * Listens for EaseMob chat room events and closes the owning ChatActivity when the room it shows
 * is destroyed or the current user is kicked from it. Join and exit events are ignored.
 */
package cn.evtevel.footballbrother.im.activity;

import com.easemob.EMChatRoomChangeListener;
import com.easemob.chat.EMChatManager;

class ChatRoomChangeWatcher implements EMChatRoomChangeListener {

    ChatActivity activity;

    ChatRoomChangeWatcher(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onChatRoomDestroyed(String roomId, String roomName) {
        // Only events for the room this activity is chatting in matter; others pass through.
        if (roomId.equals(activity.toChatId)) {
            activity.finish();
        }
    }

    @Override
    public void onMemberJoined(String roomId, String participant) {
    }

    @Override
    public void onMemberExited(String roomId, String roomName,
                               String participant) {

    }

    @Override
    public void onMemberKicked(String roomId, String roomName,
                               String participant) {
        if (roomId.equals(activity.toChatId)) {
            String curUser = EMChatManager.getInstance().getCurrentUser();
            // A kick of another member leaves the chat open. Only the current user's removal
            // leaves the room and finishes the activity.
            if (curUser.equals(participant)) {
                EMChatManager.getInstance().leaveChatRoom(activity.toChatId);
                activity.finish();
            }
        }
    }

}
