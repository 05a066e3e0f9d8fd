/*
 * Background job that asks the chat SDK to block a user from the activity's group. On success it
 * posts BlockGroupUserSuccessTask and on failure it posts BlockGroupUserErrorToastTask, each to
 * the UI thread.
 */
package cn.evtevel.footballbrother.im.activity;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

class BlockGroupUserTask implements Runnable {

        BlockGroupUserTask(GroupDetailsActivity activity, String st3, String st4) {
			this.activity=activity;
			this.successMessage=st3;
			this.errorMessage=st4;
		}
		public void run() {
        	try {
                // The activity's cachedMessage field is what gets passed as the user to block.
                // Only EaseMobException is caught here.
                EMChatManager.getInstance().blockGroupUser(activity.groupId, activity.cachedMessage);
                activity.runOnUiThread(new BlockGroupUserSuccessTask(this, successMessage));
            } catch (EaseMobException e) {
                activity.runOnUiThread(new BlockGroupUserErrorToastTask(this, errorMessage));
            }
        }


		final GroupDetailsActivity activity;
		private final String successMessage;
		private final String errorMessage;
	}
