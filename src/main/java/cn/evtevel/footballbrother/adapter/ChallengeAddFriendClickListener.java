/*
 * Opens AddFriendActivity for the user id given at construction, after printing that id to
 * standard output. The id travels in the "userId" extra.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.AddFriendActivity;

class ChallengeAddFriendClickListener implements View.OnClickListener {
    final MyTiaoZhanAdapter adapter;
    private final String userId;

    ChallengeAddFriendClickListener(MyTiaoZhanAdapter myTiaoZhanAdapter, String userId2) {
        adapter = myTiaoZhanAdapter;
        userId = userId2;
    }

    @Override
    public void onClick(View view) {
        System.out.println("对方队长id===" + userId);
        Intent intent = new Intent(adapter.activity, AddFriendActivity.class);
        intent.putExtra("userId",userId);
        // The adapter's activity serves both as the Context for the Intent and as the launcher.
        adapter.activity.startActivity(intent);
    }
}
