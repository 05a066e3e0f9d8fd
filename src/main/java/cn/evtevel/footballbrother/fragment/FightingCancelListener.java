/*
 * Cancel button of the login prompt in FightingItemClickListener; a click only dismisses the pop
 * dialog held by Util.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

import cn.evtevel.footballbrother.utils.Util;

class FightingCancelListener implements View.OnClickListener {

	final FightingItemClickListener owner;

	FightingCancelListener(FightingItemClickListener fightingItemClickListener) {
		owner = fightingItemClickListener;
	}

	@Override
	public void onClick(View v) {
		// 内部取消消除该对话框
		Util.dismissPopDialog();
		return;
	}
}
