/*
 * Background job that turns off message delivery for the activity's group through the chat SDK. It
 * then posts BlockSuccessTask, or BlockErrorToastTask if any exception is thrown.
 */
package cn.evtevel.footballbrother.im.activity;

import com.easemob.chat.EMChatManager;

class BlockMessageTask implements Runnable {

        BlockMessageTask(GroupDetailsActivity activity, String st5) {
			this.activity=activity;
			this.st5=st5;
		}
		public void run() {
            try {
                EMChatManager.getInstance().blockGroupMessage(activity.groupId);
                // Posted only when the SDK call returns without throwing.
                activity.runOnUiThread(new BlockSuccessTask(this));
            } catch (Exception e) {
                e.printStackTrace();
                activity.runOnUiThread(new BlockErrorToastTask(this, st5));
            }

        }


		private final String st5;
		final GroupDetailsActivity activity;
	}
