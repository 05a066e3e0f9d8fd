/*
 * Dialog button handler that just dismisses the dialog; neither the button index nor the stored
 * activity affects it.
 */
package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;

class TeamDialogDismissListener implements DialogInterface.OnClickListener {
	final NewTeamInformationActivity activity;

	TeamDialogDismissListener(NewTeamInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
