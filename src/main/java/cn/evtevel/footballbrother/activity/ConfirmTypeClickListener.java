/*
 * Confirm button for the type dialog in PublishYuezhanActivity. It applies the pending
 * defaultValue under this listener's type, then closes the dialog.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.Util;

class ConfirmTypeClickListener implements View.OnClickListener {

	final PublishYuezhanActivity publishActivity;
	private final String type;

	ConfirmTypeClickListener(PublishYuezhanActivity publishYuezhanActivity, String type) {
		this.publishActivity = publishYuezhanActivity;
		this.type = type;
	}

	@Override
	public void onClick(View v) {
		LogUtils.v("typeStr===" + publishActivity.defaultValue);
		publishActivity.setSelectedType(type, publishActivity.defaultValue);
		Util.dismissYuezhanDialog();
		// Cleared after it is applied so a later confirm does not reuse a stale choice.
		publishActivity.defaultValue = "";
	}
}
