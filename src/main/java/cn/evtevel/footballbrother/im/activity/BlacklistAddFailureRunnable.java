/*
 * Runs on the UI thread after adding a user to the blacklist fails: it closes the progress dialog
 * and shows the given error text as a short toast.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

class BlacklistAddFailureRunnable implements Runnable {

	final BlacklistAddRunnable blacklistAddRunnable;
	private final ProgressDialog dialog;
	private final String message;

	BlacklistAddFailureRunnable(BlacklistAddRunnable blacklistAddRunnable,
			final ProgressDialog currentDialog, final String currentMessage) {
		this.blacklistAddRunnable = blacklistAddRunnable;
		this.dialog = currentDialog;
		this.message = currentMessage;
	}

	@Override
	public void run() {
		dialog.dismiss();
		// The toast uses the static MyFriendActivity.act as its context, not anything reached
		// through the stored runnable.
		Toast.makeText(MyFriendActivity.act, message, Toast.LENGTH_SHORT)
				.show();
	}

}
