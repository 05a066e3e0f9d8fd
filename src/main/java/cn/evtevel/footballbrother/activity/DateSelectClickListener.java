/*
 * Confirm handler for the date picker popup on the profile screen: it copies the wheel's time into
 * birthText or tiqiuText, as pickerType says, then closes the popup.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class DateSelectClickListener implements View.OnClickListener {
	final MyDetailMessageActivity activity;

	DateSelectClickListener(MyDetailMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if ("birthday".equals(activity.pickerType)) {
			activity.birthText.setText(activity.wheelMain.getTime());
		}

		if ("tiqiutime".equals(activity.pickerType)) {
			activity.tiqiuText.setText(activity.wheelMain.getTime());
		}

		// Any other pickerType value changes no text but still closes the popup.
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}		
	}

}
