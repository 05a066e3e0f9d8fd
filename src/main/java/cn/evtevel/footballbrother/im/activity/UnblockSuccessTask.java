/*
 * Runs on the UI thread after group messages are unblocked. It hides the blocked icon, shows the
 * arrow and closes the progress dialog.
 */
package cn.evtevel.footballbrother.im.activity;

import android.view.View;

class UnblockSuccessTask implements Runnable {

        UnblockSuccessTask(UnblockMessageTask task) {
			this.task=task;
		}
		public void run() {
        	task.activity.blockIcon.setVisibility(View.INVISIBLE);
            task.activity.arrowIcon.setVisibility(View.VISIBLE);
            task.activity.progressDialog.dismiss();
        }


		final UnblockMessageTask task;
	}
