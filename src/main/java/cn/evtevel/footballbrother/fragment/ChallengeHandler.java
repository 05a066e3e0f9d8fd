/*
 * Turns message codes sent from worker threads into UI updates, on the thread whose Looper it was
 * created on.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ChallengeHandler extends Handler {
	final ChallengeFragment owner;
	ChallengeHandler(ChallengeFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Codes 100, 101 and 102 come from ChallengeRequestThread and close the progress dialog;
		// 99 follows a background reload; 1 ends a pull-to-refresh; other codes are ignored.
		switch (msg.what) {
		case 100:
			owner.progressDialog.dismiss();
			Toast.makeText(owner.mActivity, "发起挑战成功，等待对方回应", Toast.LENGTH_LONG).show();
			break;

		case 101:
			owner.progressDialog.dismiss();
			Toast.makeText(owner.mActivity, "发起挑战失败，请重试", Toast.LENGTH_SHORT).show();
			break;
		case 102:
			owner.progressDialog.dismiss();
			Toast.makeText(owner.mActivity, "对方球队无队员，发起挑战失败", Toast.LENGTH_SHORT).show();
			break;
		case 99:
			owner.updateEmptyView();
			owner.adapter.notifyDataSetChanged();
			break;
		case 1:
			owner.listView.onRefreshComplete();
			break;
		}
	}

}
