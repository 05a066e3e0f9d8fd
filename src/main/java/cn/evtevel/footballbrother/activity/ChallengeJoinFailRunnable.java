/*
 * Posted to the UI thread by ChallengeJoinThread when its join call throws; closes the progress
 * dialog and shows a short failure toast.
 */
package cn.evtevel.footballbrother.activity;

import android.widget.Toast;

class ChallengeJoinFailRunnable implements Runnable {
	final ChallengeJoinThread challengeThread;

	ChallengeJoinFailRunnable(ChallengeJoinThread challengeThread) {
		this.challengeThread = challengeThread;
	}

	public void run() {
		challengeThread.activity.progressDialog.dismiss();
		Toast.makeText(challengeThread.activity, "加入失败", Toast.LENGTH_SHORT)
				.show();
	}
}
