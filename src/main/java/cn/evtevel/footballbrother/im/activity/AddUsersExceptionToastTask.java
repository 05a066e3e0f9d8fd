/*
 * Runs on the UI thread when the add-members request throws. It closes the activity's progress
 * dialog and shows a long toast of the stored prefix followed by the exception's message.
 */
package cn.evtevel.footballbrother.im.activity;

import android.widget.Toast;

class AddUsersExceptionToastTask implements Runnable {

        AddUsersExceptionToastTask(AddUsersToGroupTask task, String st7, Exception e) {
			this.task=task;
			this.st7=st7;
			this.e=e;
		}
		public void run() {
            task.activity.progressDialog.dismiss();
            // A null exception message is appended as the text "null" by string concatenation.
            Toast.makeText(task.activity.getApplicationContext(), st7 + e.getMessage(), 1).show();
        }


		private final String st7;
		private final Exception e;
		final AddUsersToGroupTask task;
	}
