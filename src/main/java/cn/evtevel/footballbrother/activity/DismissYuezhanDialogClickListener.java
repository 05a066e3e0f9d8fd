/*
 * Click handler that closes the dialog opened through Util for PublishYuezhanActivity without
 * applying any selection. ConfirmTypeClickListener, by contrast, also sets the chosen type.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

import cn.evtevel.footballbrother.utils.Util;

class DismissYuezhanDialogClickListener implements View.OnClickListener {
	final PublishYuezhanActivity publishActivity;

	DismissYuezhanDialogClickListener(PublishYuezhanActivity publishYuezhanActivity) {
		this.publishActivity = publishYuezhanActivity;
	}

	@Override
	public void onClick(View v) {
		Util.dismissYuezhanDialog();
	}

}
