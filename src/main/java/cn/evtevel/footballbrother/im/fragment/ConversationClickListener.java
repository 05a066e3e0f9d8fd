/*
 * Routes a tap on a conversation row by its username and last message. The user's own conversation
 * shows the supplied warning. When the last message's "news" attribute matches one of three push
 * types, the matching push activity opens with the username. Anything else opens ChatActivity as a
 * chat room with chatType 3, a group chat with chatType 2 and team details from the local
 * team-group lookup, or a single chat.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.evtevel.footballbrother.activity.TiaozhanTuiSongActivity;
import cn.evtevel.footballbrother.activity.XiTongXiaoXiActivity;
import cn.evtevel.footballbrother.activity.YuezhanTuisongActivity;
import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.im.activity.ChatActivity;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.im.utils.ChatSessionUtils;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.utils.Constant;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

class ConversationClickListener implements AdapterView.OnItemClickListener {
    final ChatAllHistoryFragment fragment;
    private final String selfChatWarning;

    ConversationClickListener(ChatAllHistoryFragment f, String selfChatWarning) {
        this.fragment = f;
        this.selfChatWarning = selfChatWarning;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        EMConversation conversation = (EMConversation) fragment.conversationAdapter.getItem(position);
        // Routing depends on the last message, so the conversation must hold at least one message.
        EMMessage msg = conversation.getLastMessage();
        String username = conversation.getUserName();
        String news = msg.getStringAttribute("news", "");
        msg.getStringAttribute("oppTeamId", "");
        msg.getStringAttribute("oppGroupId", "");
        // The self check runs before the news checks, so a self conversation never opens a push
        // page.
        if (username.equals(BaseApplication.getInstance().getUserName())) {
            Toast.makeText(fragment.activity, selfChatWarning, Toast.LENGTH_SHORT).show();
        } else if (news.equals(Constant.TIAOZHANTUISONG_TYPE)) {
            Intent intent = new Intent(fragment.activity, TiaozhanTuiSongActivity.class);
            // 系统推送
            intent.putExtra("userId", username);
            fragment.startActivity(intent);
        } else if (news.equals(Constant.YUEZHANTUISONG_TYPE)) {
            Intent intent = new Intent(fragment.activity, YuezhanTuisongActivity.class);
            // 系统推送
            intent.putExtra("userId", username);
            fragment.startActivity(intent);
        } else if (news.equals(Constant.NEWS_XITONGXIAOXI_TYPE)) {
            Intent intent = new Intent(fragment.activity, XiTongXiaoXiActivity.class);
            // 系统推送
            intent.putExtra("userId", username);
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.activity, ChatActivity.class);
            // Chat rooms also report isGroup, so the type check inside separates chatType 3 from
            // ordinary groups.
            if (conversation.isGroup()) {
                if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                    // 聊天室
                    intent.putExtra("chatType", 3);
                    intent.putExtra("groupId", username);
                } else {
                    // 获取环信ID查本地数据库对有球队信息
                    TeamGroup tGroup = TeamGroupUtils.getTeamGroup(fragment.activity, username);
                    // 群聊
                    intent.putExtra("chatType", 2);
                    intent.putExtra("groupId", username);
                    if (tGroup == null) {
                        intent.putExtra("groupName", "足球帝");
                        intent.putExtra("isexit", true);
                    } else {
                        intent.putExtra("groupName", tGroup.getTname());
                        intent.putExtra("teamimg", tGroup.getFlagurl());
                        intent.putExtra("teamId", tGroup.getID());
                    }
                    // The intent type "home" is set only for group chats, not for chat rooms.
                    intent.setType("home");
                }
            } else {
                // 单聊
                User user = ChatSessionUtils.getUser(fragment.activity, username);
                if (user != null) {
                    // A null nickname is sent as an empty string.
                    String nick = (user.getNick() != null && user.getNick() != "") ? user.getNick() : "";
                    intent.putExtra("userId", username);
                    intent.putExtra("userNickName", nick);
                }
            }
            fragment.startActivity(intent);
        }
    }
}
