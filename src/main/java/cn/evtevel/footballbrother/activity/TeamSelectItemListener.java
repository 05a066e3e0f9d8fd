package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;

/**
 * Choice handler for the team-pick dialog: the tapped index selects an entry of teamIdArray, cast
 * to String and stored as selectedTeamId, which SendChallengeThread posts as myTeamId.
 */
class TeamSelectItemListener implements DialogInterface.OnClickListener {
    final TeamInformationActivity activity;

    TeamSelectItemListener(TeamInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectedTeamId = (String) activity.teamIdArray[which];
    }
}
