/*
 * Opens the team information screen for the team shown on the confirm-fight page, passing its id
 * and picture.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;

class ConfirmFightTeamClickListener implements View.OnClickListener {
    final ConfirmFightActivity activity;

    ConfirmFightTeamClickListener(ConfirmFightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, TeamInformationActivity.class);
        intent.putExtra("teamid", activity.teamId);
        intent.putExtra("picture", activity.pictureUrl);
        // The intent's type field carries "fight", which the target can check to tell this entry
        // point apart from others.
        intent.setType("fight");
        activity.startActivity(intent);
    }
}
