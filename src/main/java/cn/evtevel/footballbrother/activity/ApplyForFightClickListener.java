/*
 * Opens the team information screen on click, passing the team id and picture URL read from the
 * activity at click time, with the intent type set to "fight".
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;

class ApplyForFightClickListener implements View.OnClickListener {
    ApplyForFightClickListener(ApplyForFightActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        final Intent intent = new Intent(activity, TeamInformationActivity.class);
        intent.putExtra("teamid", activity.teamId);
        intent.putExtra("picture", activity.pictureUrl);
        intent.setType("fight");
        activity.startActivity(intent);
    }

    final ApplyForFightActivity activity;
}
