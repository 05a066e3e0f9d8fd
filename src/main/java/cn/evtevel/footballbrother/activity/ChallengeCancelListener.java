/*
 * Dialog button handler that only dismisses the dialog; onClick never reads the stored activity or
 * the button index.
 */
package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;

class ChallengeCancelListener implements
		DialogInterface.OnClickListener {
	final NewTeamInformationActivity2 activity;

	ChallengeCancelListener(NewTeamInformationActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
	}
}
