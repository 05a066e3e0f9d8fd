/*
 * Opens AddFriendActivity for the captain id captured when the row was bound, passing it as the
 * "userId" extra after printing it to standard output. Like OpponentCaptainClickListener, it
 * starts the screen without expecting a result.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.AddFriendActivity;

/**
 * 队长添加好友点击监听
 */
class TeamCaptainAddFriendClickListener implements View.OnClickListener {
    private final String userId;
    final MyYueZhanAdapter adapter;

    TeamCaptainAddFriendClickListener(MyYueZhanAdapter adapter,String userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public void onClick(View view) {
        System.out.println("对方队长id===" + userId);
        Intent intent = new Intent(adapter.activity, AddFriendActivity.class);
        intent.putExtra("userId", userId);
        adapter.activity.startActivity(intent);
    }
}
