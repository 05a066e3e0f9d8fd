/*
 * Single-choice handler that stores the captain team id at the clicked index as selectedTeamId,
 * which ChallengeRequestThread later posts as myTeamId. It does not dismiss the dialog.
 */
package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;

class ChallengeTeamSelectListener implements
		DialogInterface.OnClickListener {
	final NewTeamInformationActivity2 activity;

	ChallengeTeamSelectListener(NewTeamInformationActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.selectedTeamId = (String) activity.captainTeamIdArray[which];
	}
}
