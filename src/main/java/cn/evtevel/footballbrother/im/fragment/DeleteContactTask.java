/*
 * Deletes one contact on a worker thread in three steps: from the chat server through the SDK,
 * from the local user database, then from the contact collection held by ViewUtils.
 * DeleteContactSuccessTask is posted to the UI thread only after all three succeed; an exception
 * at any step posts DeleteContactErrorTask instead, and steps already done stay done.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.app.ProgressDialog;

import cn.evtevel.footballbrother.im.db.UserDao;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.easemob.chat.EMContactManager;

class DeleteContactTask implements Runnable{
	
    final ContactListFragment contactFragment;
    private final User user;
    private final ProgressDialog progressDialog;
    private final String userName;
	
	
 DeleteContactTask(ContactListFragment contactFragment,User user,ProgressDialog progressDialog,String userName){
   this.contactFragment = contactFragment;
   this.user = user;
   this.progressDialog = progressDialog;
   this.userName = userName;
 }

 @Override
 public void run() {
	 try {
		 //删除此联系人
		 EMContactManager.getInstance().deleteContact(user.getUsername());
		 //从本地数据库删除
		 UserDao dao = new UserDao(contactFragment.getActivity());
		 dao.deleteContact(user.getUsername());
		 //从联系人列表中移除
		 ViewUtils.getContactList().remove(user.getUsername());
		 contactFragment.getActivity().runOnUiThread(new DeleteContactSuccessTask(this,progressDialog,user));
	 } catch (final Exception e) {
		 contactFragment.getActivity().runOnUiThread(new DeleteContactErrorTask(this,progressDialog,userName,e));
	 }

 }
	

}
