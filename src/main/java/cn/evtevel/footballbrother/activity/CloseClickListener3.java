package cn.evtevel.footballbrother.activity;

import android.view.View;

import cn.evtevel.footballbrother.utils.DialogUtils;

/**
 * Close button: it dismisses the dialog held by DialogUtils and does nothing else.
 */
class CloseClickListener3 implements View.OnClickListener {
	final ViewPagerPhotoWatchActivity activity;

	CloseClickListener3(ViewPagerPhotoWatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.dismissDialog();
	}
}
