/*
 * Click handler for PhotoWatchActivity that only closes the dialog managed by DialogUtils and
 * leaves everything else unchanged.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

import cn.evtevel.footballbrother.utils.DialogUtils;

class DismissDialogClickListener implements View.OnClickListener {
	final PhotoWatchActivity activity;

	DismissDialogClickListener(PhotoWatchActivity photoWatchActivity) {
		this.activity = photoWatchActivity;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.dismissDialog();
	}

}
