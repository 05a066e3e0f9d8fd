/*
 * Confirm handler for deleting a photo in PhotoWatchActivity. It starts a DeleteImageTask for the
 * image id on a new thread.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

import cn.evtevel.footballbrother.utils.DialogUtils;

/**
 * 删除图片
 */
class DeleteImageClickListener implements View.OnClickListener {
	final PhotoWatchActivity activity;
	private final String imgId;

	DeleteImageClickListener(PhotoWatchActivity activity, String imgId) {
		this.activity = activity;
		this.imgId = imgId;
	}

	@Override
	public void onClick(View v) {
		// The dialog closes at once. The server's answer arrives later through the activity's
		// handler.
		new Thread(new DeleteImageTask(this,imgId)).start();
		DialogUtils.dismissDialog();
	}
}
