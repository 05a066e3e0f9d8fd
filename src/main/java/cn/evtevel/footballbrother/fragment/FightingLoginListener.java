/*
 * Login button of the fight list's login prompt: starts LoginActivity through FightingFragment's
 * activity, reached via owner.owner, and leaves the pop dialog as it is.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.LoginActivity;

class FightingLoginListener implements View.OnClickListener {

	final FightingItemClickListener owner;

	FightingLoginListener(FightingItemClickListener fightingItemClickListener) {
		owner = fightingItemClickListener;
	}

	@Override
	public void onClick(View v) {
		// 立即登录
		Intent intent = new Intent(owner.owner.mActivity, LoginActivity.class);
		owner.owner.mActivity.startActivity(intent);

	}
}
