/*
 * Orders contacts by the time of the last message in each one's conversation, looked up through
 * the chat manager by username. compare only casts both arguments to EMContact and delegates.
 */
package cn.evtevel.footballbrother.im.fragment;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContact;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.util.Comparator;

class ContactComparator implements Comparator {
    final ContactListFragment fragment;

    ContactComparator(ContactListFragment f) {
        this.fragment = f;
    }

    public int compareContacts(EMContact contact, EMContact contact2) {

        EMConversation conversation = EMChatManager.getInstance().getConversation(contact.getUsername());
        EMConversation conversation2 = EMChatManager.getInstance().getConversation(contact2.getUsername());

        // message belongs to contact2 and message2 to contact, so the newer conversation sorts
        // first. For example, contact at 100 and contact2 at 200 returns 1, which places contact2
        // ahead.
        EMMessage message = conversation2.getLastMessage();
        EMMessage message2 = conversation.getLastMessage();
        if (message.getMsgTime() == message2.getMsgTime()) {
            return 0;
        } else if (message.getMsgTime() > message2.getMsgTime()) {
            return 1;
        } else {
            return -1;
        }

    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareContacts((EMContact) lhs, (EMContact) rhs);
    }
}
