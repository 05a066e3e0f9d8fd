package cn.evtevel.footballbrother.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Shows one dialog at a time and keeps it, so that the buttons' listeners can close it with
 * dismissDialog(). The buttons do not close the dialog themselves.
 */
public class DialogUtils {

	private static Dialog dialog;
	private static ProgressDialog progressDialog;

	/** A dialog with a title, a message and two buttons. */
	public static void showDialog(Activity activity, String title, String message,
			String positiveText, View.OnClickListener positiveListener,
			String negativeText, View.OnClickListener negativeListener) {
		dismissDialog();
		AlertDialog alert = new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(positiveText, null)
				.setNegativeButton(negativeText, null)
				.create();
		dialog = alert;
		alert.show();
		alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(positiveListener);
		alert.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(negativeListener);
	}

	/** A progress bar (0 to 100) with a message and one button. */
	public static void showProgressDialog(Activity activity, String buttonText, String message,
			View.OnClickListener buttonListener) {
		dismissDialog();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMax(100);
		progressDialog.setMessage(message);
		progressDialog.setCancelable(false);
		progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, buttonText,
				(DialogInterface.OnClickListener) null);
		dialog = progressDialog;
		progressDialog.show();
		progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(buttonListener);
	}

	public static void setProgressMessage(String message) {
		if (progressDialog != null) {
			progressDialog.setMessage(message);
		}
	}

	public static void setProgress(int progress) {
		if (progressDialog != null) {
			progressDialog.setProgress(progress);
		}
	}

	/** Closes the dialog shown last, if any. */
	public static void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
		progressDialog = null;
	}
}
