/*
 * Dialog button handler whose click just dismisses the dialog; the stored activity is kept, but
 * onClick never reads it.
 */
package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;

class ChallengeDialogDismissListener implements DialogInterface.OnClickListener {
	final NewTeamInformationActivity2 activity;

	ChallengeDialogDismissListener(NewTeamInformationActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
