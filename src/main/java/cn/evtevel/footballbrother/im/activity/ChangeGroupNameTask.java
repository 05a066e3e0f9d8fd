/*
 * Background job that renames the activity's group through the chat SDK. On success it posts
 * ChangeGroupNameSuccessTask with the new name to the UI thread. If EaseMobException is thrown, it
 * posts ChangeGroupNameErrorToastTask.
 */
package cn.evtevel.footballbrother.im.activity;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

class ChangeGroupNameTask implements Runnable {
 
	 ChangeGroupNameTask(GroupDetailsActivity activity, String string, String st,
				String st2) {
			this.activity=activity;
			this.newName=string;
			this.successMessage=st;
			this.errorMessage=st2;
		}
		public void run() {
        	try {
                // This is a blocking SDK call. Only EaseMobException is caught, so other
                // exceptions escape run().
                EMChatManager.getInstance().changeGroupName(activity.groupId, newName);

                activity.runOnUiThread(new ChangeGroupNameSuccessTask(this, newName, successMessage));

            } catch (EaseMobException e) {
                e.printStackTrace();
                activity.runOnUiThread(new ChangeGroupNameErrorToastTask(this, errorMessage));
            }
        }


		final GroupDetailsActivity activity;
		
		private final String newName;
		private final String successMessage;
		private final String errorMessage;
	}
