/*
 * Puts the wheel's chosen time into the date label, which saveTeam later reads as the found date,
 * and closes the popup.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class TimePickConfirmListener implements View.OnClickListener {
	final EditTeamFragment fragment;

	TimePickConfirmListener(EditTeamFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.dateText.setText(fragment.timePicker.getTime());//选择时间
		if (fragment.popupWindow != null) {
			if (fragment.popupWindow.isShowing()) {
				fragment.popupWindow.dismiss();
			}
		}
	}
}
