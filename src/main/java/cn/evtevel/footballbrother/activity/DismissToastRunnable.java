/*
 * Runnable that closes the join progress dialog of the activity reached through
 * ApplyJoinGroupThread, then shows a short toast.
 */
package cn.evtevel.footballbrother.activity;

import android.widget.Toast;

//消失提示框
class DismissToastRunnable implements Runnable {
	final ApplyJoinGroupThread thread;

	DismissToastRunnable(ApplyJoinGroupThread applyJoinGroupThread) {
		this.thread = applyJoinGroupThread;
	}

	@Override
	public void run() {
		thread.activity.joinProgress.dismiss();
		Toast.makeText(thread.activity.hostActivity, "", 0).show();
	}
}
