/*
 * Runs on the UI thread for a user who does not own the group. It shows the short toast "You are
 * not the creator, you cannot add members" and leaves the progress dialog open.
 */
package cn.evtevel.footballbrother.im.activity;

import android.widget.Toast;

class NotOwnerToastTask implements Runnable {

        NotOwnerToastTask(AddUsersToGroupTask task2) {
			this.task=task2;
		}
		public void run() {
					Toast.makeText(GroupDetailsActivity.instance, "你不是创建者，不可以加人", Toast.LENGTH_SHORT).show();
        }


		final AddUsersToGroupTask task;
	}
