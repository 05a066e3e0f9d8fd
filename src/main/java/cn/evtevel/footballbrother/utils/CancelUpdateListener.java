/*
 * Cancel button of the download dialog: it dismisses the dialog and sets manager.cancelled, which
 * DownloadThread2 checks after each write.
 */
package cn.evtevel.footballbrother.utils;

import android.content.DialogInterface;

class CancelUpdateListener implements DialogInterface.OnClickListener{
	final  UpdateManager manager;

	CancelUpdateListener( UpdateManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		manager.cancelled = true;
	}
}
