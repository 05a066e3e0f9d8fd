/*
 * UI-thread follow-up after contacts are deleted: closes an open chat with any removed user, then
 * refreshes unread counts, the friend list and the chat history.
 */
package cn.evtevel.footballbrother.im.activity;

import android.widget.Toast;

import cn.evtevel.footballbrother.R;

import java.util.List;

class ContactDeletedRunnable implements Runnable {
    final ContactEventListener listener;

    private final List usernameList;

    ContactDeletedRunnable(ContactEventListener listener, List usernameList) {
        this.listener = listener;
        this.usernameList = usernameList;
    }

    @Override
    public void run() {
        String st10 =listener.activity.getResources().getString(R.string.have_you_removed);
        // 如果正在与此用户的聊天页面
        
        if (ChatActivity.activityInstance != null && usernameList.contains(ChatActivity.activityInstance.getToChatUsername())) {
            Toast.makeText(listener.activity, st10, Toast.LENGTH_LONG).show();
            ChatActivity.activityInstance.finish();
        }
        listener.activity.updateUnreadLabel();
        // 刷新ui
        if (MyFriendActivity.act != null) {
			MyFriendActivity.act.refresh();
			
		}
        listener.activity.chatHistoryFragment.refresh();

    }
}
