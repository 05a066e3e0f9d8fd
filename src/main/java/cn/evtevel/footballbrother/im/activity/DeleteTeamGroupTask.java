/*
 * Removes the team's record from the local TeamGroupDao store. It then marks the activity result
 * OK, closes the progress dialog and schedules message 90 on the activity's handler one second
 * later.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.Activity;

import cn.evtevel.footballbrother.im.db.TeamGroupDao;

class DeleteTeamGroupTask implements Runnable {

        DeleteTeamGroupTask(GroupDetailsActivity activity, String groupId) {
			this.activity=activity;
			this.groupId=groupId;
		}
		public void run() {
            TeamGroupDao db = new TeamGroupDao(GroupDetailsActivity.instance);
            db.deleteTeamGroup(groupId);
            activity.setResult(Activity.RESULT_OK);
            activity.progressDialog.dismiss();
            
            // The 90 message is delivered after a 1000 ms delay.
            activity.handler.sendEmptyMessageDelayed(90, 1000);
        }

		private final String groupId;
		final GroupDetailsActivity activity;
	}
