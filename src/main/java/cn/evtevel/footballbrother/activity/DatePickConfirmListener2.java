/*
 * Confirm button of the date wheel popup: copies the picked time into the birthday field or the
 * tiqiutime field, chosen by the activity's pickerType, then closes the popup if it is showing.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class DatePickConfirmListener2 implements View.OnClickListener {
	final RegistDetailMessageActivity activity;

	DatePickConfirmListener2(RegistDetailMessageActivity registdetailmessageactivity) {
		activity = registdetailmessageactivity;
	}

	@Override
	public void onClick(View v) {
		if ("birthday".equals(activity.pickerType)) {
			activity.birthdayView.setText(activity.wheelPicker.getTime());
		}
		if ("tiqiutime".equals(activity.pickerType)) {
			activity.tiqiuTimeView.setText(activity.wheelPicker.getTime());
		}
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
	}
}
