/*
 * Dialog button listener that opens the challenge dialog again for the activity's yuezhanId and
 * teamId, reading both at click time rather than when the listener was built.
 */
package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;

class YuezhanRetryClickListener implements DialogInterface.OnClickListener {
	
	/** 约战详情外部类引用 */
	final YuezhanDetailsActivity activity;
	
	/**
	 * 构造器
	 * @param activity 约战详情活动对象
	 */
	YuezhanRetryClickListener(YuezhanDetailsActivity activity) {
		this.activity = activity;//初始化外部类引用
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		activity.showChallengeDialog(activity.yuezhanId, activity.teamId);
	}
}
