/*
 * Dialog button handler that just dismisses the dialog it is attached to and changes no fragment
 * state.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final ChallengeFragment owner;
	DismissDialogListener(ChallengeFragment owner){
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
