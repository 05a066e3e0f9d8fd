/*
 * Confirm handler for a text-input dialog: it trims the DialogBuilder's input, passes it to the
 * activity's submitRequest and then dismisses the dialog.
 */
package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;

import cn.evtevel.footballbrother.dialog.DialogBuilder;

class TeamNameDialogConfirmListener implements DialogInterface.OnClickListener {
	final NewTeamInformationActivity activity;
	private final DialogBuilder dialogContent;

	TeamNameDialogConfirmListener(NewTeamInformationActivity activity,
			DialogBuilder dialogContent) {
		this.activity = activity;
		this.dialogContent = dialogContent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only outer whitespace is removed, and nothing here rejects blank input, so an all-space
		// entry arrives as an empty string.
		String requestContent = dialogContent.getInput().getText().toString()
				.trim();
		activity.submitRequest(requestContent);
		dialog.dismiss();
	}
}
