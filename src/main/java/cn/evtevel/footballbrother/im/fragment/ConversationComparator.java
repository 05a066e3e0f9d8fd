/*
 * Sorts pairs of timestamp and conversation newest first; equal timestamps compare as 0.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

class ConversationComparator implements Comparator {
    final ChatAllHistoryFragment fragment;

    ConversationComparator(ChatAllHistoryFragment f) {
        this.fragment = f;
    }

    public int compareConversations(Pair<Long, EMConversation> left, Pair<Long, EMConversation> right) {
        if (left.first == right.first || left.first != null && left.first.equals(right.first)) {
            return 0;
        } else if (right.first > left.first) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public int compare(Object left, Object right) {
        return compareConversations((Pair<Long, EMConversation>) left, (Pair<Long, EMConversation>) right);
    }
}
