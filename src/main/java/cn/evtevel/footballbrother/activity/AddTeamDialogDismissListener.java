/*
 * Click listener for a dialog on the team-information screen that closes the dialog, whichever
 * button index was pressed.
 */
package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;

class AddTeamDialogDismissListener implements DialogInterface.OnClickListener {

	final AddTeamInformationActivity activity;

	AddTeamDialogDismissListener(AddTeamInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
