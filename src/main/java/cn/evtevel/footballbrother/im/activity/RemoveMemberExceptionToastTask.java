/*
 * Runs on the UI thread when the remove-member request throws. It shows pendingTeamNum followed by
 * the exception's message as a long toast.
 */
package cn.evtevel.footballbrother.im.activity;

import android.widget.Toast;

class RemoveMemberExceptionToastTask implements Runnable {


        RemoveMemberExceptionToastTask(RemoveMemberTask task, Exception e) {
			this.task=task;
			this.e=e;
		}
		public void run() {
            Toast.makeText(task.activity.getApplicationContext(), task.activity.pendingTeamNum + e.getMessage(), 1).show();
        }


		final RemoveMemberTask task;
		private final Exception e;
	}
