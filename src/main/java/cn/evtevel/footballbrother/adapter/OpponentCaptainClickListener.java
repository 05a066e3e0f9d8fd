/*
 * Opens AddFriendActivity for the captured user id when the opponent captain is tapped, passing
 * the id as the "userId" extra after printing it to standard output.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.AddFriendActivity;

/**
 * 对方队长点击监听（跳转到添加好友）
 */
class OpponentCaptainClickListener implements View.OnClickListener {
    final MyYueZhanAdapter adapter;
    private final String userId;

    OpponentCaptainClickListener(MyYueZhanAdapter adapter,String userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public void onClick(View view) {
        System.out.println("对方队长id===" + userId);
        Intent intent = new Intent(adapter.activity, AddFriendActivity.class);
        intent.putExtra("userId", userId);
        // The screen is started without a request code, so nothing comes back to the adapter.
        adapter.activity.startActivity(intent);
    }
}
