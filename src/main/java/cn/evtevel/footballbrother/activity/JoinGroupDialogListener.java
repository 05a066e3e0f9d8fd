/*
 * Confirm button of the join-group input dialog. It reads the typed text, trims surrounding
 * whitespace and passes the result to the team activity's joinTogGroup, then closes the dialog.
 */
package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;

import cn.evtevel.footballbrother.dialog.DialogBuilder;

class JoinGroupDialogListener implements DialogInterface.OnClickListener {

	final AddTeamInformationActivity activity;
	private final DialogBuilder inputDialog;

	JoinGroupDialogListener(AddTeamInformationActivity activity, DialogBuilder inputDialog) {
		this.activity = activity;
		this.inputDialog = inputDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 获得输入的群基因
		String truename = inputDialog.getInput().getText().toString()
				.trim();
		activity.joinTogGroup(truename);
		
		dialog.dismiss();
	}
}
