/*
 * Dismisses the video load-error alert built by VideoWebViewClient when its OK button is pressed,
 * using the dialog reference passed at construction.
 */
package cn.evtevel.footballbrother.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

class VideoErrorDialogListener2 implements DialogInterface.OnClickListener {
	final VideoWebViewClient client;
	private final AlertDialog dialog;

	VideoErrorDialogListener2(final VideoWebViewClient client, final AlertDialog dialog) {
		super();
		this.client = client;
		this.dialog = dialog;
	}

	public void onClick(final DialogInterface dialog2, final int which2) {
		dialog.dismiss();
	}
}
