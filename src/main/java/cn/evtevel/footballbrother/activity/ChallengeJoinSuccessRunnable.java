/*
 * Posted to the UI thread by ChallengeJoinThread after applyJoinToGroup returns without throwing;
 * closes the progress dialog and shows a request-sent toast.
 */
package cn.evtevel.footballbrother.activity;

import android.widget.Toast;

class ChallengeJoinSuccessRunnable implements Runnable {
	final ChallengeJoinThread challengeThread;

	ChallengeJoinSuccessRunnable(ChallengeJoinThread challengeThread) {
		this.challengeThread = challengeThread;
	}

	public void run() {
		challengeThread.activity.progressDialog.dismiss();
		Toast.makeText(challengeThread.activity, "发送请求成功，等待审核", Toast.LENGTH_SHORT)
				.show();
	}
}
