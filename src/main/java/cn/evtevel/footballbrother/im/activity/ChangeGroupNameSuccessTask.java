/*
 * Runs on the UI thread after the group is renamed. It rewrites the title view, closes the
 * progress dialog and shows the success text as a short toast.
 */
package cn.evtevel.footballbrother.im.activity;

import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;

class ChangeGroupNameSuccessTask implements Runnable {



        ChangeGroupNameSuccessTask(ChangeGroupNameTask task, String newName, String st) {
			this.task=task;
			this.successMessage=st;
			this.newName=newName;
		}
		/**
		 * The title is newName, "(", the member count and memberSuffix. For example, "Tigers" with
		 * 12 members gives "Tigers(12" followed by the suffix.
		 */
		public void run() {
            ((TextView) task.activity.findViewById(R.id.add_group_name_edit)).setText(newName + "(" + task.activity.emGroup.getAffiliationsCount() + task.activity.memberSuffix);
            task.activity.progressDialog.dismiss();
            Toast.makeText(task.activity.getApplicationContext(), successMessage, 0).show();
        }


		final ChangeGroupNameTask task;
		private final String successMessage;
		private final String newName;
	}
