/*
 * Runs on the UI thread after adding members. It reloads the group details, refreshes the members
 * and rewrites the title as the group name, "(", the member count and memberSuffix. It then closes
 * the progress dialog.
 */
package cn.evtevel.footballbrother.im.activity;

import android.widget.TextView;

import cn.evtevel.footballbrother.R;

class RefreshGroupTitleTask implements Runnable {

        RefreshGroupTitleTask(AddUsersToGroupTask task) {
			this.task=task;
		}
		public void run() {
        	task.activity.loadGroupDetails();
			task.activity.startMemberRefresh();
        	((TextView) task.activity.findViewById(R.id.add_group_name_edit)).setText(task.activity.emGroup.getGroupName() + "(" + task.activity.emGroup.getAffiliationsCount() + task.activity.memberSuffix);
        	task.activity.progressDialog.dismiss();
        }


		final AddUsersToGroupTask task;
	}
