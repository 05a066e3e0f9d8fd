/*
 * UI-thread handler for a successful nickname update: it dismisses the progress dialog, then shows
 * a short confirmation toast.
 */
package cn.evtevel.footballbrother.im.activity;

import android.widget.Toast;

class NickUpdateSuccessRunnable implements Runnable {
	final NickUpdateRunnable parent;

	NickUpdateSuccessRunnable(NickUpdateRunnable nickUpdateRunnable) {
		this.parent = nickUpdateRunnable;
	}

	@Override
	public void run() {
		parent.parent.activity.progressDialog.dismiss();
		Toast.makeText(parent.parent.activity, "update nickname success!",
				Toast.LENGTH_SHORT).show();
	}
}
