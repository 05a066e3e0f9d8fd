/*
 * Filters the conversation adapter's list by a typed prefix. A conversation whose id belongs to a
 * known group is matched on the group's name, and any other on its user name. performFiltering
 * builds the list of matches, and publishResults copies it into the adapter's conversationList and
 * tells the list to redraw.
 */
package cn.evtevel.footballbrother.im.adapter;

import android.widget.Filter;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the conversation list by user name or group name prefix.
 */
class ConversationFilter extends Filter {
    List<EMConversation> conversations = null;
    final ConversationAdapter adapter;

    public ConversationFilter(ConversationAdapter adapter, List list) {
        this.adapter = adapter;
        this.conversations = list;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // A null source list becomes empty, so a non-empty prefix then yields no matches instead
        // of throwing.
        if (conversations == null)
            conversations = new ArrayList<EMConversation>();
        // An empty prefix returns the adapter's originalList, not this filter's own list.
        if (constraint == null || constraint.length() == 0) {
            results.values = adapter.originalList;
            results.count = adapter.originalList.size();
        } else {
            String prefixString = constraint.toString();
            final int count = conversations.size();
            final ArrayList<EMConversation> newValues = new ArrayList<EMConversation>();
            for (int i = 0; i < count; i++) {
                final EMConversation value = conversations.get(i);
                String username = value.getUserName();

                // 群聊时使用群名称匹配
                EMGroup group = EMChatManager.getInstance().getGroup(username);
                if (group != null)
                    username = group.getGroupName();

                // A name matches if it starts with the prefix, or if any of its space-separated
                // words does. For "Red Lions", both "Re" and "Li" match, but "ions" does not. The
                // comparison is case-sensitive.
                if (username.startsWith(prefixString)) {
                    newValues.add(value);
                } else {
                    // 按空格拆分，任意一个词的前缀能匹配上即可
                    final String[] words = username.split(" ");
                    final int wordCount = words.length;

                    // 开始从第一个字匹配
                    for (int k = 0; k < wordCount; k++) {
                        if (words[k].startsWith(prefixString)) {
                            newValues.add(value);
                            break;
                        }
                    }
                }
            }
            results.values = newValues;
            results.count = newValues.size();
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.conversationList.clear();
        adapter.conversationList.addAll((List<EMConversation>) results.values);
        // With no matches the adapter is invalidated and filtered keeps its old value; with
        // matches, filtered is set to true.
        if (results.count > 0) {
            adapter.filtered = true;
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
