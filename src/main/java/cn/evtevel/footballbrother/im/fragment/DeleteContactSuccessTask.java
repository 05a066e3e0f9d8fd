/*
 * Runs on the UI thread once a contact was deleted remotely and locally: it closes the progress
 * dialog, removes that same User object from the contact adapter, then redraws the list.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.app.ProgressDialog;

import cn.evtevel.footballbrother.im.domain.User;

class DeleteContactSuccessTask implements Runnable{

	final DeleteContactTask parentTask;
    private final ProgressDialog progressDialog;
    private final User user;
	
	DeleteContactSuccessTask(DeleteContactTask parentTask,ProgressDialog progressDialog,User user){
		this.parentTask = parentTask;
		this.progressDialog = progressDialog;
		this.user = user;
	}
	
	@Override
	public void run() {
		progressDialog.dismiss();
		parentTask.contactFragment.contactAdapter.remove(user);
		//刷新通知
		parentTask.contactFragment.contactAdapter.notifyDataSetChanged();
	}
}
