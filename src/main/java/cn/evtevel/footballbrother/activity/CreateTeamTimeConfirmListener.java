/*
 * Confirm button for the time popup. It copies the wheel picker's current time into the time view,
 * then closes the popup if it exists and is showing.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class CreateTeamTimeConfirmListener implements View.OnClickListener {

	final NewCreateTeamActivity	activity;

	CreateTeamTimeConfirmListener(NewCreateTeamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.timeView.setText(activity.wheelMain.getTime());
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
	}

}
