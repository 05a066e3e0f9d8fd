/*
 * Sends a logged-in user to SignupActivity with the competition id from the screen's launch
 * intent; otherwise shows a prompt offering login or cancel.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewUtils;

class CompeNoticeSignupClickListener implements View.OnClickListener {
	
	final CompeNoticeActivity activity;
	
	CompeNoticeSignupClickListener(CompeNoticeActivity activity) {
		super();
		this.activity = activity;
	}
	

	@Override
	public void onClick(View v) {
		// Re-read on each click, so compeId comes from the current launch intent.
		activity.intent = activity.getIntent();
		Intent tointent = new Intent(activity,
				SignupActivity.class);
		tointent.putExtra("compeId",
				activity.intent.getStringExtra("compeId"));
		if (ViewUtils.isLogin()) {
			activity.startActivity(tointent);
		} else {
			// getPopDialog builds the dialog Util holds and showPopDialog displays it, so the two
			// calls must stay in this order.
			Util.getPopDialog(activity, "温馨提示", "您还未登录,是否前往登录?",
					new CompeNoticeLoginClickListener(this),
					new CompeNoticeCancelClickListener(this));
			Util.showPopDialog();
		}
	}

}
