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
		thread.activity.progressDialog.dismiss();
		Toast.makeText(thread.activity.context, "", 0).show();
	}
}
