/*
 * Launches AddFriendActivity for the user id given at construction, after printing the id to
 * standard output. The target reads the id from the "userId" extra.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.AddFriendActivity;

class OpponentAddFriendClickListener implements View.OnClickListener {
    final MyTiaoZhanAdapter adapter;
    private final String userId;

    OpponentAddFriendClickListener(MyTiaoZhanAdapter myTiaoZhanAdapter, String userId2) {
        adapter = myTiaoZhanAdapter;
        userId = userId2;
    }

    @Override
    public void onClick(View view) {
        System.out.println("对方队长id===" + userId);
        Intent intent = new Intent(adapter.activity, AddFriendActivity.class);
        // The adapter's activity supplies both the Context for the Intent and the startActivity
        // call.
        intent.putExtra("userId",userId);
        adapter.activity.startActivity(intent);
    }
}
