/*
 * Closes the login prompt through Util.dismissPopDialog, which acts on the dialog Util holds, so
 * no dialog reference is needed here.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

import cn.evtevel.footballbrother.utils.Util;

class CompeNoticeCancelClickListener implements View.OnClickListener {
	
	
	final CompeNoticeSignupClickListener parent;

	CompeNoticeCancelClickListener(CompeNoticeSignupClickListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		Util.dismissPopDialog();
	}
}
