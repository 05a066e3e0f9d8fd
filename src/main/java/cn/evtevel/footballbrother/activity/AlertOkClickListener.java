/*
 * OK button of the video load error alert. It only dismisses the alert, which fires the dismiss
 * listener that VideoWebViewClient2 attaches, and that listener finishes the video activity.
 */
package cn.evtevel.footballbrother.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

class AlertOkClickListener implements
		android.content.DialogInterface.OnClickListener {
	final VideoWebViewClient2 client;
	private final AlertDialog dialog;

	AlertOkClickListener(VideoWebViewClient2 client, AlertDialog dialog) {
		this.client = client;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		dialog.dismiss();
	}
}
