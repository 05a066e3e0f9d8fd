/*
 * Run on the UI thread by JoinTeamThread when its join call throws; closes the progress dialog and
 * shows a failure toast.
 */
package cn.evtevel.footballbrother.activity;

import android.widget.Toast;

class JoinTeamFailRunnable implements Runnable {
	final JoinTeamThread joinThread;

	JoinTeamFailRunnable(JoinTeamThread joinThread) {
		this.joinThread = joinThread;
	}

	public void run() {
		joinThread.activity.progressDialog.dismiss();
		Toast.makeText(joinThread.activity, "加入失败", Toast.LENGTH_SHORT)
				.show();
	}
}
