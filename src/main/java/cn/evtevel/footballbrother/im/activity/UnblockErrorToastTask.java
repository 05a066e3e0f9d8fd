/*
 * Runs on the UI thread when unblocking group messages fails. It closes the progress dialog and
 * shows the stored error text as a long toast.
 */
package cn.evtevel.footballbrother.im.activity;

import android.widget.Toast;

class UnblockErrorToastTask implements Runnable {

        UnblockErrorToastTask(UnblockMessageTask task, String st6) {
			this.task=task;
			this.st6=st6;
		}
		public void run() {
            task.activity.progressDialog.dismiss();
            Toast.makeText(task.activity.getApplicationContext(), st6, 1).show();
        }


		private final String st6;
		final UnblockMessageTask task;
	}
