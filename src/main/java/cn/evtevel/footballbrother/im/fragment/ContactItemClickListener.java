/*
 * Handles a tap on a contact row. The signed-in user's own entry shows the warning text passed in.
 * Any other entry opens ChatActivity: EMGroup items as a group chat with chatType 2 and the group
 * id, everything else as a single chat keyed by username.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.im.activity.ChatActivity;

import com.easemob.chat.EMContact;
import com.easemob.chat.EMGroup;

/**
 * Opens a chat for the tapped entry of fragment.contactAdapter.
 */
class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final ContactListFragment fragment;
    private final String selfChatWarning;

    ContactItemClickListener(ContactListFragment f, String selfChatWarning) {
        this.fragment = f;
        this.selfChatWarning = selfChatWarning;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        EMContact contact = (EMContact) fragment.contactAdapter.getItem(position);

        EMContact contactSeed = (EMContact) fragment.contactAdapter.getItem(position);
        // equals is called on the item's username, so each item needs a non-null username.
        if (contactSeed.getUsername().equals(BaseApplication.getInstance().getUserName())) {
            Toast.makeText(fragment.getActivity(), selfChatWarning, Toast.LENGTH_SHORT).show();
        } else {
            // 进入聊天页面
            Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
            if (contact instanceof EMGroup) {
                // it is group chat
                intent.putExtra("chatType", 2);
                intent.putExtra("groupId", ((EMGroup) contact).getGroupId());
            } else {
                // it is single chat
                intent.putExtra("userId", contact.getUsername());
            }
            fragment.startActivity(intent);
        }

    }
}
