/*
 * Starts ChatActivity for one user of a fight row. When clicked, it sends the user's id and a
 * nickname resolved through ChatSessionUtils.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.im.activity.ChatActivity;
import cn.evtevel.footballbrother.im.utils.ChatSessionUtils;

class FightChatClickListener implements View.OnClickListener {
    final MyYueZhanAdapter adapter;
    private final String userId;

    FightChatClickListener(MyYueZhanAdapter myYueZhanAdapter, String chatUserId) {
        adapter = myYueZhanAdapter;
        userId = chatUserId;
    }

    @Override
    public void onClick(View view) {
        // 进入聊天页面
        Intent it = new Intent(adapter.activity, ChatActivity.class);
        it.putExtra("userId", userId);
        // getNick is called on the lookup result directly, so ChatSessionUtils must know this user
        // for the click to complete.
        it.putExtra("userNickName", ChatSessionUtils.getUser(adapter.activity, userId).getNick());
        adapter.activity.startActivity(it);
    }
}
