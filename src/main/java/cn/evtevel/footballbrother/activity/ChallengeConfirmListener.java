/*
 * Dialog button handler that calls the activity's showChallengeDialog and, unlike the plain
 * dismiss handlers, does not call dismiss itself.
 */
package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;

class ChallengeConfirmListener implements
		DialogInterface.OnClickListener {
	final NewTeamInformationActivity2 activity;

	ChallengeConfirmListener(NewTeamInformationActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		activity.showChallengeDialog();
	}
}
