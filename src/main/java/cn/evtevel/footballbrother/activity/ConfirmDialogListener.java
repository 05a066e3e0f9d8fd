/*
 * Confirm button of a dialog on the nearby-people screen: it opens the location settings, asks the
 * activity for a location again, then dismisses the dialog.
 */
package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;

import cn.evtevel.footballbrother.utils.ViewUtils;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final NearByPeopleActivity activity;

	ConfirmDialogListener(NearByPeopleActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		ViewUtils.openLocationSettings();
		activity.requestLocation();
		dialog.dismiss();
	}
}
