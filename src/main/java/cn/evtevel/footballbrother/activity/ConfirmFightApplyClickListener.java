/*
 * Opens the apply-for-fight screen on click, copying the match and opposing-team details held on
 * the confirm-fight activity into intent extras. The values reach the new screen only under these
 * keys ("pdate", "teamid", "pname" and the rest), so a key changed here has to match how the
 * receiver reads it.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;

class ConfirmFightApplyClickListener implements View.OnClickListener {
    final ConfirmFightActivity activity;

    ConfirmFightApplyClickListener(ConfirmFightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Fields are read at click time, so the extras carry whatever the activity holds when the
        // user taps.
        Intent intent = new Intent(activity, ApplyForFightActivity.class);
        intent.putExtra("pdate", activity.matchDate);
        intent.putExtra("time", activity.matchTime);
        intent.putExtra("rental", activity.rental);
        intent.putExtra("placelight", activity.placeLight);
        intent.putExtra("picture", activity.pictureUrl);
        intent.putExtra("oppteamsuit", activity.opponentSuitIndex);
        intent.putExtra("teamid", activity.teamId);
        intent.putExtra("tname", activity.teamName);
        intent.putExtra("charge", activity.charge);
        intent.putExtra("placetype", activity.placeType);
        intent.putExtra("pname", activity.placeName);
        activity.startActivity(intent);
    }
}
