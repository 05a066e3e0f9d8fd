/*
 * Dialog button handler that only dismisses the dialog whose button was pressed, whichever button
 * it is attached to.
 */
package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final NearByPeopleActivity activity;

	CancelDialogListener(NearByPeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}
}
