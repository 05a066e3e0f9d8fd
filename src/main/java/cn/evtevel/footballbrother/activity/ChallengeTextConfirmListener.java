/*
 * Confirm handler for a text-input dialog: it trims the DialogBuilder's input, hands it to the
 * activity's startChallenge and then dismisses the dialog.
 */
package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;

import cn.evtevel.footballbrother.dialog.DialogBuilder;

class ChallengeTextConfirmListener implements DialogInterface.OnClickListener {
	final NewTeamInformationActivity2 activity;
	private final DialogBuilder dialogContent;

	ChallengeTextConfirmListener(NewTeamInformationActivity2 activity,
			DialogBuilder dialogContent) {
		this.activity = activity;
		this.dialogContent = dialogContent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Outer spaces are dropped, and blank input reaches startChallenge as an empty string,
		// since nothing here checks it.
		String requestContent = dialogContent.getInput().getText().toString()
				.trim();
		activity.startChallenge(requestContent);
		dialog.dismiss();
	}
}
