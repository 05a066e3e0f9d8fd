/*
 * Runs on the UI thread when the add-members request gets a reply whose retcode is not "00". It
 * closes the activity's progress dialog and shows the stored message as a long toast.
 */
package cn.evtevel.footballbrother.im.activity;

import android.widget.Toast;

class AddUsersErrorToastTask implements Runnable {

        AddUsersErrorToastTask(AddUsersToGroupTask task, String st7) {
			this.task=task;
			this.st7=st7;
		}
		public void run() {
        	task.activity.progressDialog.dismiss();
			Toast.makeText(task.activity.getApplicationContext(), st7, 1).show();
        }


		private final String st7;
		final AddUsersToGroupTask task;
	}
