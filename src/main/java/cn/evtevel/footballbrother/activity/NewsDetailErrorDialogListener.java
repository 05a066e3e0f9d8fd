/*
 * Closes the load-error alert built by NewsDetailWebViewClient when its OK button is pressed, by
 * dismissing the dialog reference handed in at construction.
 */
package cn.evtevel.footballbrother.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

class NewsDetailErrorDialogListener implements DialogInterface.OnClickListener {
	final NewsDetailWebViewClient client;
	private final AlertDialog dialog;
	
	NewsDetailErrorDialogListener(NewsDetailWebViewClient client, AlertDialog dialog) {
		super();
		this.client = client;
		this.dialog = dialog;
	}
	
	public void onClick(DialogInterface dialogInterface, int which) {
		dialog.dismiss();
	}
}
