/*
 * Single-choice listener for the team list: the clicked index picks the matching entry of the
 * activity's teamIds into selectedTeamId, which YuezhanBattleThread later sends as teamId.
 */
package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;

class YuezhanTeamClickListener implements DialogInterface.OnClickListener {
	
	/** 约战详情活动类引用对象 */
	final YuezhanDetailsActivity activity;
	
	/** 构造器 */
	YuezhanTeamClickListener(YuezhanDetailsActivity activity) {
		this.activity = activity;//初始化约战详情类外部对象
	}

	@Override
	public void onClick(DialogInterface dia, int item) {
		//提供id
		activity.selectedTeamId = (String) activity.teamIds[item];
	}
}
