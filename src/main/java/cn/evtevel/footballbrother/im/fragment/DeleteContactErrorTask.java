/*
 * Runs on the UI thread when deleting a contact failed: it closes the progress dialog and shows a
 * long toast whose text is the given message with the exception's own message appended directly
 * after it.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

class DeleteContactErrorTask implements Runnable{
	
    final DeleteContactTask parentTask;
    private final ProgressDialog progressDialog;
    private final String message;
    private final Exception error;
	
	DeleteContactErrorTask(DeleteContactTask parentTask,ProgressDialog progressDialog,String message,Exception error){
		this.parentTask = parentTask;
		this.progressDialog = progressDialog;
		this.message = message;
		this.error = error;
	  
    }
	
	@Override
	public void run() {
		progressDialog.dismiss();
		Toast.makeText(parentTask.contactFragment.getActivity(), message + error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
