package cn.evtevel.footballbrother.activity;

import android.view.View;

import cn.evtevel.footballbrother.utils.DialogUtils;

/**
 * Cancel button of the delete dialog: it dismisses the dialog held by DialogUtils and the
 * waiting dialog shown with it.
 */
class CloseClickListener3 implements View.OnClickListener {
	final ViewPagerPhotoWatchActivity activity;

	CloseClickListener3(ViewPagerPhotoWatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.dismissDialog();
		activity.deleteDialog.dismiss();
	}
}
