/*
 * Sends a contact request for the activity's userId with the stored reason, then posts a follow-up
 * to the UI thread. On success that is BookingDismissRunnable; on any exception it is
 * ErrorToastRunnable, which carries the exception. Both get the same progress dialog.
 */
package cn.evtevel.footballbrother.activity;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;

class AddContactTask implements Runnable {
	final AddFriendActivity activity;
	private final String reason;
	private final ProgressDialog progressDialog;

	AddContactTask(AddFriendActivity activity, String reason, ProgressDialog progressDialog) {
		super();
		this.activity = activity;
		this.reason = reason;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run() {
		try {
			EMContactManager.getInstance().addContact(activity.userId, reason);
			activity.runOnUiThread(new BookingDismissRunnable(this, progressDialog));
		} catch (final Exception e) {
			activity.runOnUiThread(new ErrorToastRunnable(this, progressDialog, e));
		}
	}
}
