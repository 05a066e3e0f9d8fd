/*
 * Runs on the UI thread after blocking a group user throws. It closes the activity's progress
 * dialog and shows the stored error text as a short toast.
 */
package cn.evtevel.footballbrother.im.activity;

import android.widget.Toast;

class BlockGroupUserErrorToastTask implements Runnable {



        BlockGroupUserErrorToastTask(BlockGroupUserTask task, String st4) {
			this.task=task;
			this.message=st4;
		}
		public void run() {
            task.activity.progressDialog.dismiss();
            Toast.makeText(task.activity.getApplicationContext(), message, 0).show();
        }


		final BlockGroupUserTask task;
		private final String message;
	}
