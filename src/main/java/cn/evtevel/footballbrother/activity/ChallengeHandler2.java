/*
 * Turns the result codes sent to it into UI feedback on the main thread: each handled code closes
 * the progress dialog and shows a toast.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ChallengeHandler2 extends Handler {
	final NewTeamInformationActivity2 activity;

	ChallengeHandler2(NewTeamInformationActivity2 activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 99 is sent for server retcode "00"; this is the only case that also finishes the
		// activity.
		case 99:
			activity.progressDialog.dismiss();
			Toast.makeText(activity, "发起挑战成功，等待对方回应",
					Toast.LENGTH_LONG).show();
			activity.finish();
			break;
		// 101 covers any retcode other than "00" or "02", and any exception; what values outside
		// 99, 101 and 102 are ignored.
		case 101:
			activity.progressDialog.dismiss();
			Toast.makeText(activity, "发起挑战失败，请重试",
					Toast.LENGTH_SHORT).show();
			break;
		case 102:
			activity.progressDialog.dismiss();
			Toast.makeText(activity, "对方球队无队员，发起挑战失败",
					Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
