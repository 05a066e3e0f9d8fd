/*
 * Runs on the UI thread after a user is blocked from the group. It reloads the member list through
 * startMemberRefresh, closes the progress dialog and shows the success text as a short toast.
 */
package cn.evtevel.footballbrother.im.activity;

import android.widget.Toast;

class BlockGroupUserSuccessTask implements Runnable {
 

        BlockGroupUserSuccessTask(BlockGroupUserTask task, String st3) {
			this.task=task;
			this.message=st3;
		}
		public void run() {
            task.activity.startMemberRefresh();
            task.activity.progressDialog.dismiss();
            Toast.makeText(task.activity.getApplicationContext(), message, 0).show();
        }


		final BlockGroupUserTask task;
		private final String message;
	}
