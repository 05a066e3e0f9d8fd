/*
 * Starts payment for a challenge from ApplyForFightActivity: it refuses when the user has no team,
 * builds a PayOrderActivity intent from the activity's venue and booking fields, and stops with an
 * alert when the chosen jersey colour matches the opponent's.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.evtevel.footballbrother.im.activity.MyAlertDialog;

class ChallengeClickListener implements View.OnClickListener {
    final ApplyForFightActivity activity;

    ChallengeClickListener(ApplyForFightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null or empty team list shows a toast and returns here, before any intent is built.
        if (activity.teamGroups == null || activity.teamGroups.size() <= 0) {
            Toast.makeText(activity, "你还没有任何球队，请创建球队", 0).show();
            return;
        }

        Intent intent = new Intent(activity, PayOrderActivity.class);
        intent.putExtra("tag", "challeng");
        intent.putExtra("inviteId", activity.inviteId);
        intent.putExtra("ptname", activity.venueName);
        intent.putExtra("placetype", activity.placeType);
        intent.putExtra("pdate", activity.date);
        intent.putExtra("time", activity.time);
        intent.putExtra("rental", activity.rental);
        intent.putExtra("pname", activity.placeName);
        intent.putExtra("placeAddress", activity.address);

        // For example suitIndex 2 and selectedSuitIndex "2" clash, so the alert activity opens and
        // PayOrderActivity is not started; only a differing colour reaches the extras below.
        if (activity.suitIndex == Integer.parseInt(activity.selectedSuitIndex)) {
            Intent intent1 = new Intent(activity, MyAlertDialog.class);
            intent1.putExtra("msg", "球衣不能与对方相同，请重选");
            activity.startActivity(intent1);
            return;
        }

        intent.putExtra("color", activity.selectedSuitIndex);
        intent.putExtra("teamId", activity.selectedTeamId);
        activity.startActivity(intent);
    }
}
