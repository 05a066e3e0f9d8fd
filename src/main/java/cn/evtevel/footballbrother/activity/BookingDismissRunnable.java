/*
 * Ends a successful add-contact flow: dismisses the progress dialog, shows the success_addfriend
 * string as a long toast through the application context, then finishes the owning task's
 * activity.
 */
package cn.evtevel.footballbrother.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;

class BookingDismissRunnable implements Runnable {
	
	final AddContactTask owner;
	
	
	private final ProgressDialog progressDialog;

	BookingDismissRunnable(AddContactTask owner, ProgressDialog progressDialog) {
		super();
		this.owner = owner;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run() {
		this.progressDialog.dismiss();
		String text = owner.activity.getResources().getString(R.string.success_addfriend);
		Toast.makeText(
				owner.activity.getApplicationContext(),
				text,
				Toast.LENGTH_LONG).show();
		owner.activity.finish();
	}
}
