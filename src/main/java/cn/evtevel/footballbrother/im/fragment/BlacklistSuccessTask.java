/*
 * Runs on the UI thread after a user was blacklisted: it closes the progress dialog, shows the
 * success message briefly, then has the contact fragment rebuild its list so the change appears
 * without a manual reload.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

class BlacklistSuccessTask implements Runnable{
	
	final AddToBlacklistTask parentTask;
    private final ProgressDialog progressDialog;
    private final String message;
	
	BlacklistSuccessTask(AddToBlacklistTask parentTask,ProgressDialog progressDialog,String message){
		this.parentTask = parentTask;
		this.progressDialog = progressDialog;
		this.message = message;
	}
	
	@Override
	public void run() {
		progressDialog.dismiss();
		Toast.makeText(parentTask.contactFragment.getActivity(), message, Toast.LENGTH_SHORT).show();
		parentTask.contactFragment.refreshContactList(); 
    }
}
