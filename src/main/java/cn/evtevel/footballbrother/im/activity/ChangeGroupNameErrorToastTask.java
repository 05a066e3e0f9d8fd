/*
 * Runs on the UI thread when renaming the group fails. It closes the progress dialog and shows the
 * stored error text as a short toast.
 */
package cn.evtevel.footballbrother.im.activity;

import android.widget.Toast;

class ChangeGroupNameErrorToastTask implements Runnable {



        ChangeGroupNameErrorToastTask(ChangeGroupNameTask task, String st2) {
			this.task= task;
			this.errorMessage=st2;
		}
		public void run() {
            task.activity.progressDialog.dismiss();
            Toast.makeText(task.activity.getApplicationContext(), errorMessage, 0).show();
        }

		final ChangeGroupNameTask task;
		private final String errorMessage;
	}
