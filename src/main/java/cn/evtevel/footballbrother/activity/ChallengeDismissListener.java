/*
 * Dialog button handler that dismisses the dialog on click, whichever button was pressed, without
 * touching the stored activity.
 */
package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;

class ChallengeDismissListener implements DialogInterface.OnClickListener {
	final NewTeamInformationActivity2 activity;

	ChallengeDismissListener(NewTeamInformationActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();

	}
}
