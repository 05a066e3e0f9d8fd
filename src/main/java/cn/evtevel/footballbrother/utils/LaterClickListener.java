/*
 * "Later" button of the update prompt: it only dismisses the prompt, so nothing is downloaded and
 * no manager state changes.
 */
package cn.evtevel.footballbrother.utils;

import android.content.DialogInterface;

class LaterClickListener implements DialogInterface.OnClickListener{
	final  UpdateManager manager;

	LaterClickListener( UpdateManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
