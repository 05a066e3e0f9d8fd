/*
 * Runs on the UI thread after group messages are blocked. It shows the blocked icon, hides the
 * arrow and closes the progress dialog.
 */
package cn.evtevel.footballbrother.im.activity;

import android.view.View;

class BlockSuccessTask implements Runnable {

        BlockSuccessTask(BlockMessageTask task) {
			this.task=task;
		}
		public void run() {
            task.activity.blockIcon.setVisibility(View.VISIBLE);
            task.activity.arrowIcon.setVisibility(View.INVISIBLE);
            task.activity.progressDialog.dismiss();
        }


		final BlockMessageTask task;
	}
