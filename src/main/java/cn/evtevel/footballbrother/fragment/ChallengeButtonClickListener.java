/*
 * Handles a tap on a row's challenge button. A logged-out user gets a login prompt. For a
 * logged-in user, the team list is reloaded and checked, and then a single-choice dialog lets them
 * pick which of their teams issues the challenge. The fragment's captainId is shared state: it is
 * preset here, updated by TeamChoiceListener on each pick, and read later by
 * ChallengeRequestThread when the request is built.
 */
package cn.evtevel.footballbrother.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.im.activity.MyAlertDialog;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewUtils;

class ChallengeButtonClickListener implements View.OnClickListener {
	final ChallengeListAdapter owner;
	private final String teamId;
	ChallengeButtonClickListener(ChallengeListAdapter owner,String teamId){
		this.owner = owner;
		this.teamId = teamId;
	}
	@Override
	public void onClick(View v) {
		System.out.println("点击挑战\t\t");
		if(ViewUtils.isLogin()){
			owner.owner.loadTeamList();
			if(owner.owner.teamGroups.size() <= 0){
				Intent intent = new Intent(owner.owner.mActivity, MyAlertDialog.class);
				intent.putExtra("msg", "您还没有球队！");
				owner.owner.startActivity(intent);
				return;
			}
			if(owner.owner.teamNameArray.length <= 0){
				Intent intent = new Intent(owner.owner.mActivity, MyAlertDialog.class);
				intent.putExtra("msg", "球队创建者或队长或领队可以发起挑战！");
				owner.owner.startActivity(intent);
				return;
			}
			// Presetting captainId to index 0 matches the dialog's initially checked item, so
			// confirming without tapping a row still sends a team id.
			owner.owner.captainId = (String) owner.owner.teamIdArray[0];
			AlertDialog.Builder builder = new AlertDialog.Builder(owner.owner.mActivity, AlertDialog.THEME_HOLO_LIGHT);
			builder.setCancelable(false);
			builder.setTitle("请选择球队");
			builder.setSingleChoiceItems(owner.owner.teamNameArray, 0, new TeamChoiceListener(this));
			builder.setPositiveButton("确定", new ChallengeConfirmListener(this,teamId));
			builder.setNegativeButton("取消", new CancelDismissListener(this));
			builder.show();
		}else{
			Util.getPopDialog(owner.owner.mActivity, "温馨提示", "您还未登录,是否前往登录?", 
					new GoToLoginListener(this),new CancelPopListener(this));
			Util.showPopDialog();
			return;
		}
		
	}

}
