/*
 * Click listener that closes the shared pop-up dialog through Util.dismissPopDialog and ignores
 * the clicked view.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

import cn.evtevel.footballbrother.utils.Util;

class YuezhanPopDismissListener implements View.OnClickListener {
	
	final YuezhanDetailsActivity activity;
	
	/** 构造器 */
	YuezhanPopDismissListener(YuezhanDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Util.dismissPopDialog();
	}
}
