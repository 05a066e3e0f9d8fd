/*
 * Adds one user to the chat SDK blacklist off the main thread, then hands the outcome to the UI
 * thread: a BlacklistSuccessTask on success, or a BlacklistErrorTask on an EaseMobException. Both
 * carry the same progress dialog and the matching message, and both reach the fragment's activity
 * through the package-visible contactFragment field.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

class AddToBlacklistTask implements Runnable{
	
	final ContactListFragment contactFragment;
    private final String username;
    private final ProgressDialog progressDialog;
    private final String successMessage;
    private final String errorMessage;
	
	AddToBlacklistTask(ContactListFragment contactFragment,String username,ProgressDialog progressDialog,String successMessage,String errorMessage){
		this.contactFragment = contactFragment;
		this.username = username;
		this.progressDialog = progressDialog;
		this.successMessage = successMessage;
		this.errorMessage = errorMessage;
	}
	
	@Override
	public void run() {
		try{
		//调用sdk黑名单方法
		EMContactManager.getInstance().addUserToBlackList(username,false);
		// Posted with runOnUiThread because the dialog and the toast must be touched on the UI
		// thread; getActivity() must still return an activity when this runs.
		contactFragment.getActivity().runOnUiThread(new BlacklistSuccessTask(this,progressDialog,successMessage));
		}catch(EaseMobException e){
		e.printStackTrace();
		contactFragment.getActivity().runOnUiThread(new BlacklistErrorTask(this,progressDialog,errorMessage));
		}
	}
}
