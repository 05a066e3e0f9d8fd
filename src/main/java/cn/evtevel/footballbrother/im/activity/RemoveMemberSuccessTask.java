/*
 * Runs on the UI thread after a member is removed. It closes the given dialog, reloads the group
 * details and members, and rewrites the title.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.ProgressDialog;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;

class RemoveMemberSuccessTask implements Runnable {


        RemoveMemberSuccessTask(RemoveMemberTask task, ProgressDialog progressDialog) {
			this.task=task;
			this.progressDialog=progressDialog;
		}
		public void run() {
            progressDialog.dismiss();
			// Group details are reloaded before the title is built, so the name and the member
			// count come from the refreshed emGroup.
			task.activity.loadGroupDetails();
			task.activity.startMemberRefresh();
			((TextView) task.activity.findViewById(R.id.add_group_name_edit)).setText(task.activity.emGroup.getGroupName() + "(" + task.activity.emGroup.getAffiliationsCount() + task.activity.memberSuffix);
        }


		final RemoveMemberTask task;
		private final ProgressDialog progressDialog;
	}
