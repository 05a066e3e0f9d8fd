/*
 * Handles taps on fight list rows. A user who is not logged in gets a confirm dialog that offers
 * to log in. A logged-in user opens ApplyForFightActivity, with the tapped entry's details passed
 * as extras.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.activity.ApplyForFightActivity;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewUtils;

class FightingItemClickListener implements AdapterView.OnItemClickListener {

	final FightingFragment owner;

	FightingItemClickListener(FightingFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!ViewUtils.isLogin()) {
			// Both dialog listeners receive this object, so they reach the fragment's activity
			// through owner.owner.
			Util.getPopDialog(owner.mActivity, "温馨提示", "您还未登录,是否前往登录?",
					new FightingLoginListener(this), new FightingCancelListener(this));
			Util.showPopDialog();
		} else {
			Intent intent = new Intent(owner.mActivity, ApplyForFightActivity.class);
			// Row positions run one ahead of data indexes, so tapping position 1 reads
			// fightingBean.datas.get(0).
			intent.putExtra("inviteId", owner.fightingBean.datas.get(position - 1).inviteId);
			intent.putExtra("pdate", owner.fightingBean.datas.get(position - 1).pdate);
			intent.putExtra("time", owner.fightingBean.datas.get(position - 1).time);
			intent.putExtra("rental", owner.fightingBean.datas.get(position - 1).rental);
			intent.putExtra("placelight", owner.fightingBean.datas.get(position - 1).placelight);
			intent.putExtra("picture", owner.fightingBean.datas.get(position - 1).opppicture);
			// The team suit is sent as an int, so a non-numeric oppteamsuit throws
			// NumberFormatException here and no activity starts.
			intent.putExtra("poppteamsuit", Integer.parseInt(owner.fightingBean.datas.get(position - 1).oppteamsuit));// 对方队服
			intent.putExtra("pteamid", owner.fightingBean.datas.get(position - 1).oppteamid);// 对方队伍
			intent.putExtra("ptname", owner.fightingBean.datas.get(position - 1).opptname);// 对方队伍名
			intent.putExtra("placetype", owner.fightingBean.datas.get(position - 1).placetype);// 场地类型
			intent.putExtra("pname", owner.fightingBean.datas.get(position - 1).pname);
			intent.putExtra("placeAddress", owner.fightingBean.datas.get(position - 1).placeAddress);// 球场地址

			owner.startActivity(intent);
		}

	}
}
