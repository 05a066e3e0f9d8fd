/*
 * Click handler that closes the profile screen's popup window when it exists and is showing,
 * without reading the picker's value.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final MyDetailMessageActivity activity;

	DismissDialogListener(MyDetailMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
	}

}
