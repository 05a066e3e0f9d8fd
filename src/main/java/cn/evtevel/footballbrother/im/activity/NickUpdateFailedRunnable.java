/*
 * UI-thread handler for a failed nickname update: it shows a short toast and dismisses the
 * progress dialog opened by NickUpdateClickListener.
 */
package cn.evtevel.footballbrother.im.activity;

import android.widget.Toast;

class NickUpdateFailedRunnable implements Runnable {
	final NickUpdateRunnable parent;

	NickUpdateFailedRunnable(NickUpdateRunnable nickUpdateRunnable) {
		this.parent = nickUpdateRunnable;
	}

	@Override
	public void run() {
		Toast.makeText(parent.parent.activity, "update nickname failed!",
				Toast.LENGTH_SHORT).show();
		parent.parent.activity.progressDialog.dismiss();
	}
}
