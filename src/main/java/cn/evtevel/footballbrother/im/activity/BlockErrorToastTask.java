/*
 * Runs on the UI thread after blocking group messages fails. It closes the activity's progress
 * dialog and shows the stored error text as a long toast.
 */
package cn.evtevel.footballbrother.im.activity;

import android.widget.Toast;

class BlockErrorToastTask implements Runnable {

        BlockErrorToastTask(BlockMessageTask task, String st5) {
			this.task=task;
			this.st5=st5;
		}
		public void run() {
            task.activity.progressDialog.dismiss();
            Toast.makeText(task.activity.getApplicationContext(), st5, 1).show();
        }


		private final String st5;
		final BlockMessageTask task;
	}
