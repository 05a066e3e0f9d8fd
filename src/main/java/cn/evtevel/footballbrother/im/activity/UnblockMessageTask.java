/*
 * Background job that turns group message delivery back on through the chat SDK. It then posts
 * UnblockSuccessTask, or UnblockErrorToastTask if any exception is thrown.
 */
package cn.evtevel.footballbrother.im.activity;

import com.easemob.chat.EMChatManager;

class UnblockMessageTask implements Runnable {

        UnblockMessageTask(GroupDetailsActivity activity, String st6) {
			this.activity=activity;
			this.st6=st6;
		}
		public void run() {
            try {
                EMChatManager.getInstance().unblockGroupMessage(activity.groupId);
                // Posted only when the SDK call returns without throwing.
                activity.runOnUiThread(new UnblockSuccessTask(this));
            } catch (Exception e) {
                e.printStackTrace();
                activity.runOnUiThread(new UnblockErrorToastTask(this, st6));
            }
        }


		private final String st6;
		final GroupDetailsActivity activity;
	}
