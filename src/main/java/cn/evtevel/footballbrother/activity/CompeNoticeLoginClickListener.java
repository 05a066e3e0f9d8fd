/*
 * Opens LoginActivity from the notice screen, then closes Util's prompt dialog, reaching the
 * activity through the signup listener that created this one.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.utils.Util;

class CompeNoticeLoginClickListener implements View.OnClickListener {
	
	final CompeNoticeSignupClickListener parent;

	CompeNoticeLoginClickListener(CompeNoticeSignupClickListener parent) {
		super();
		this.parent = parent;
	}


	@Override
	public void onClick(View v) {
		Intent intent = new Intent(parent.activity, LoginActivity.class);
		parent.activity.startActivity(intent);
		Util.dismissPopDialog();
	}
}
