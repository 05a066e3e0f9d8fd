/*
 * UI-thread step that first closes the progress dialog, then removes the given user from the
 * activity's accountRemoved.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.ProgressDialog;

class DismissRemoveRunnable implements Runnable {
	final DeleteBlacklistRunnable parent;
	private final ProgressDialog pd;
	private final String tobeRemoveUser;

	DismissRemoveRunnable(DeleteBlacklistRunnable deleteBlacklistRunnable,
			ProgressDialog pd, String username) {
		this.parent = deleteBlacklistRunnable;
		this.pd = pd;
		this.tobeRemoveUser = username;
	}

	@Override
	public void run() {
		pd.dismiss();
		parent.activity.accountRemoved.remove(tobeRemoveUser);
	}
}
