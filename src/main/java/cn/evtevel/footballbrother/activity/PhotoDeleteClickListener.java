/*
 * Confirm button of the photo delete dialog. It starts a PhotoDeleteTask for the given image id on
 * a new thread, then dismisses the dialog held by DialogUtils without waiting for the request to
 * finish.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

import cn.evtevel.footballbrother.utils.DialogUtils;

class PhotoDeleteClickListener implements View.OnClickListener{
	final ViewPagerPhotoWatchActivity activity;
	private final String imgId;
	
	PhotoDeleteClickListener(ViewPagerPhotoWatchActivity activity, String imgId){
		this.activity=activity;
		this.imgId=imgId;
	}
	@Override
	public void onClick(View arg0) {
		new Thread(new PhotoDeleteTask(this,imgId)).start();
		DialogUtils.dismissDialog();
	}
}
