/*
 * Runs on the UI thread when the remove-member reply's retcode is not "00". It shows the
 * activity's pendingTeamNum text as a long toast.
 */
package cn.evtevel.footballbrother.im.activity;

import android.widget.Toast;

class RemoveMemberErrorToastTask implements Runnable {


        RemoveMemberErrorToastTask(RemoveMemberTask task) {
			this.task=task;
		}
		public void run() {
        	Toast.makeText(task.activity.getApplicationContext(), task.activity.pendingTeamNum, 1).show();
        }


		final RemoveMemberTask task;
	}
