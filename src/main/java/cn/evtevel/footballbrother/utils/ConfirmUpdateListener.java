/*
 * Confirm button of the update prompt: it dismisses the prompt and calls showDownloadDialog, which
 * shows progress and starts the download thread.
 */
package cn.evtevel.footballbrother.utils;

import android.content.DialogInterface;

class ConfirmUpdateListener implements DialogInterface.OnClickListener{
	final  UpdateManager manager;

	ConfirmUpdateListener( UpdateManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// 显示下载弹窗
		manager.showDownloadDialog();
	}
}
