/*
 * Run on the UI thread by JoinTeamThread once the join call returns; closes the progress dialog
 * and shows a request-sent toast.
 */
package cn.evtevel.footballbrother.activity;

import android.widget.Toast;

class JoinTeamSuccessRunnable implements Runnable {
	final JoinTeamThread joinThread;

	JoinTeamSuccessRunnable(JoinTeamThread joinThread) {
		this.joinThread = joinThread;
	}

	public void run() {
		joinThread.activity.progressDialog.dismiss();
		Toast.makeText(joinThread.activity, "发送请求成功，等待审核", Toast.LENGTH_SHORT)
				.show();
	}
}
