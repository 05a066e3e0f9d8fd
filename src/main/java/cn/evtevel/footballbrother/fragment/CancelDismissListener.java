/*
 * Negative-button handler for the team-picking dialog: it only dismisses the dialog and leaves the
 * chosen team id as it is.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.DialogInterface;

class CancelDismissListener implements DialogInterface.OnClickListener {
	final ChallengeButtonClickListener owner;
	CancelDismissListener(ChallengeButtonClickListener owner){
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
