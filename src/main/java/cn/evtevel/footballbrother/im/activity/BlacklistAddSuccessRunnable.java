/*
 * Runs on the UI thread once a blacklist add succeeds: it dismisses the progress dialog, shows the
 * success text as a short toast, and then refreshes MyFriendActivity through the activity held by
 * the originating BlacklistAddRunnable.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

class BlacklistAddSuccessRunnable implements Runnable {

	final BlacklistAddRunnable blacklistAddRunnable;
	private final ProgressDialog dialog;
	private final String message;

	BlacklistAddSuccessRunnable(BlacklistAddRunnable instance,
			final ProgressDialog currentDialog, final String currentMessage) {
		this.blacklistAddRunnable = instance;
		this.dialog = currentDialog;
		this.message = currentMessage;
	}

	@Override
	public void run() {
		dialog.dismiss();
		Toast.makeText(MyFriendActivity.act, message, Toast.LENGTH_SHORT)
				.show();
		// The refresh comes last, so the list reload starts only after the user has been told.
		blacklistAddRunnable.activity.refresh();

	}

}
