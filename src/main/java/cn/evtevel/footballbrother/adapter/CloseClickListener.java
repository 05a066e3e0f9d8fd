/*
 * Click listener that closes the dialog opened through DialogUtils, holding the photo adapter that
 * created it.
 */
package cn.evtevel.footballbrother.adapter;

import android.view.View;

import cn.evtevel.footballbrother.utils.DialogUtils;

class CloseClickListener implements View.OnClickListener {
	final NewTeamMsgPhotoAdapter adapter;

	CloseClickListener(final NewTeamMsgPhotoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.dismissDialog();
	}
}
