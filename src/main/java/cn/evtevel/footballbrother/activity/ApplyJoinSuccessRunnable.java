/*
 * Runs on the UI thread after a join request returns without error: it closes the progress dialog,
 * shows a request-sent toast and disables the join button.
 */
package cn.evtevel.footballbrother.activity;

import android.widget.Toast;

class ApplyJoinSuccessRunnable implements Runnable {
	final ApplyJoinGroupThread applyThread;

	ApplyJoinSuccessRunnable(ApplyJoinGroupThread applyThread) {
		this.applyThread = applyThread;
	}

	public void run() {
		applyThread.activity.joinProgress.dismiss();
		Toast.makeText(applyThread.activity.hostActivity, "发送请求成功，等待审核",
				Toast.LENGTH_SHORT).show();
		applyThread.activity.joinButton.setEnabled(false);
	}
}
