/*
 * Cancel button for the time popup. It closes the activity's popup window only if the window
 * exists and is showing, leaving the time text unchanged.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class CreateTeamTimeCancelListener implements View.OnClickListener {

	final NewCreateTeamActivity	activity;

	CreateTeamTimeCancelListener(NewCreateTeamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
	}

}
