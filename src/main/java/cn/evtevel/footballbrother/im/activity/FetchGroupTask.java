/*
 * Background job that fetches the activity's group from the server through the chat SDK and saves
 * it to the local group store. It then posts FetchGroupSuccessTask to the UI thread. Any exception
 * from the fetch or the save posts FetchGroupErrorTask instead.
 */
package cn.evtevel.footballbrother.im.activity;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;

class FetchGroupTask implements Runnable {
	

        FetchGroupTask(GroupDetailsActivity activity) {
			this.activity=activity;
		}
		public void run(){
            try {
                EMGroup returnGroup = EMChatManager.getInstance().fetchGroupFromServer(activity.groupId);
                
                // 保存到本地
                EMChatManager.getInstance().createOrUpdateLocalGroup(returnGroup);
                activity.runOnUiThread(new FetchGroupSuccessTask(this) );
            } catch (Exception e) {
               activity.runOnUiThread(new FetchGroupErrorTask(this));
            }
        }


		final GroupDetailsActivity activity;
	}
